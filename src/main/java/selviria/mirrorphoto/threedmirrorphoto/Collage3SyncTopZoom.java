/*
 * Attached to Collage3Fragment's bottom view. syncZoom calls FontUtils.onImageTouched, then passes
 * bottomImage to topImage.setZoom.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class Collage3SyncTopZoom implements ZoomDoneCallbackTwo {
	final Collage3Fragment f;

	Collage3SyncTopZoom(final Collage3Fragment fragment) {
		this.f = fragment;
	}

	@Override
	public void syncZoom() {
		FontUtils.onImageTouched();
		this.f.topImage.setZoom(this.f.bottomImage);
	}
}
