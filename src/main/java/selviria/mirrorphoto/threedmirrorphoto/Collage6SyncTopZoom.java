/*
 * Attached to Collage6Fragment's bottom view. syncZoom calls FontUtils.onImageTouched, then passes
 * bottomImage to topImage.setZoom.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class Collage6SyncTopZoom implements ZoomDoneCallbackTwo {
	final Collage6Fragment f;

	Collage6SyncTopZoom(final Collage6Fragment fragment) {
		this.f = fragment;
	}

	@Override
	public void syncZoom() {
		FontUtils.onImageTouched();
		this.f.topImage.setZoom(this.f.bottomImage);
	}
}
