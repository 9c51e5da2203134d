/*
 * Attached to Collage3Fragment's top view. syncZoom calls FontUtils.onImageTouched, then passes
 * topImage to bottomImage.setZoom.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class Collage3SyncBottomZoom implements ZoomDoneCallbackTwo {
	final Collage3Fragment f;

	Collage3SyncBottomZoom(final Collage3Fragment fragment) {
		this.f = fragment;
	}

	@Override
	public void syncZoom() {
		FontUtils.onImageTouched();
		this.f.bottomImage.setZoom(this.f.topImage);
	}
}
