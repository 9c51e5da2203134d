/*
 * Attached to Collage2Fragment's left view. syncZoom calls FontUtils.onImageTouched, then passes
 * topImage to bottomImage.setZoom.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class Collage2SyncBottomZoom implements ZoomDoneCallbackTwo {
	final Collage2Fragment f;

	Collage2SyncBottomZoom(final Collage2Fragment fragment) {
		this.f = fragment;
	}

	@Override
	public void syncZoom() {
		FontUtils.onImageTouched();
		this.f.bottomImage.setZoom(this.f.topImage);
	}
}
