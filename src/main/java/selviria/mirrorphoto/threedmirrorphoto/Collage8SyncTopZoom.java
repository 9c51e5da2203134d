/*
 * Attached to Collage8Fragment's bottom view. syncZoom calls FontUtils.onImageTouched, then passes
 * bottomImage to topImage.setZoom.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class Collage8SyncTopZoom implements ZoomDoneCallbackTwo {
	final Collage8Fragment f;

	Collage8SyncTopZoom(final Collage8Fragment fragment) {
		this.f = fragment;
	}

	@Override
	public void syncZoom() {
		FontUtils.onImageTouched();
		this.f.topImage.setZoom(this.f.bottomImage);
	}
}
