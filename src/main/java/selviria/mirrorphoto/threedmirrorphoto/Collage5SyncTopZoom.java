/*
 * Attached to Collage5Fragment's bottom view. syncZoom calls FontUtils.onImageTouched, then passes
 * bottomImage to topImage.setZoom.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class Collage5SyncTopZoom implements ZoomDoneCallbackTwo {
	final Collage5Fragment f;

	Collage5SyncTopZoom(final Collage5Fragment fragment) {
		this.f = fragment;
	}

	@Override
	public void syncZoom() {
		FontUtils.onImageTouched();
		this.f.topImage.setZoom(this.f.bottomImage);
	}
}
