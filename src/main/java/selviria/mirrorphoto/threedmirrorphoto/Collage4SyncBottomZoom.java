/*
 * Attached to Collage4Fragment's top view. syncZoom calls FontUtils.onImageTouched, then passes
 * topImage to bottomImage.setZoom.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class Collage4SyncBottomZoom implements ZoomDoneCallbackTwo {
	final Collage4Fragment f;

	Collage4SyncBottomZoom(final Collage4Fragment fragment) {
		this.f = fragment;
	}

	@Override
	public void syncZoom() {
		FontUtils.onImageTouched();
		this.f.bottomImage.setZoom(this.f.topImage);
	}
}
