/*
 * Attached to Collage9Fragment's bottom view. syncZoom calls FontUtils.onImageTouched, then passes
 * bottomImage to topImage.setZoom.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class Collage9SyncTopZoom implements ZoomDoneCallbackNine {
	final Collage9Fragment f;

	Collage9SyncTopZoom(final Collage9Fragment fragment) {
		this.f = fragment;
	}

	@Override
	public void syncZoom() {
		FontUtils.onImageTouched();
		this.f.topImage.setZoom(this.f.bottomImage);
	}
}
