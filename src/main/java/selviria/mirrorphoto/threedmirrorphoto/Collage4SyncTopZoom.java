/*
 * Attached to Collage4Fragment's bottom view. syncZoom calls FontUtils.onImageTouched, then passes
 * bottomImage to topImage.setZoom.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class Collage4SyncTopZoom implements ZoomDoneCallbackTwo {
	final Collage4Fragment f;

	Collage4SyncTopZoom(final Collage4Fragment fragment) {
		this.f = fragment;
	}

	@Override
	public void syncZoom() {
		FontUtils.onImageTouched();
		this.f.topImage.setZoom(this.f.bottomImage);
	}
}
