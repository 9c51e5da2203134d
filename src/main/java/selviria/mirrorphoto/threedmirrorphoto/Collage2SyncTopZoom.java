/*
 * Attached to Collage2Fragment's right view. syncZoom calls FontUtils.onImageTouched, then passes
 * bottomImage to topImage.setZoom.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class Collage2SyncTopZoom implements ZoomDoneCallbackTwo {
	final Collage2Fragment f;

	Collage2SyncTopZoom(final Collage2Fragment fragment) {
		this.f = fragment;
	}

	@Override
	public void syncZoom() {
		FontUtils.onImageTouched();
		this.f.topImage.setZoom(this.f.bottomImage);
	}
}
