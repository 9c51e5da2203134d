/*
 * Attached to Collage7Fragment's bottom view. syncZoom calls FontUtils.onImageTouched, then passes
 * bottomImage to topImage.setZoom.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class Collage7SyncTopZoom implements ZoomDoneCallbackTwo {
	final Collage7Fragment f;

	Collage7SyncTopZoom(final Collage7Fragment fragment) {
		this.f = fragment;
	}

	@Override
	public void syncZoom() {
		FontUtils.onImageTouched();
		this.f.topImage.setZoom(this.f.bottomImage);
	}
}
