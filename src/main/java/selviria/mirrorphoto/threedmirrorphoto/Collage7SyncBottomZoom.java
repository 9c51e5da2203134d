/*
 * Attached to Collage7Fragment's top view. syncZoom calls FontUtils.onImageTouched, then passes
 * topImage to bottomImage.setZoom.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class Collage7SyncBottomZoom implements ZoomDoneCallbackTwo {
	final Collage7Fragment f;

	Collage7SyncBottomZoom(final Collage7Fragment fragment) {
		this.f = fragment;
	}

	@Override
	public void syncZoom() {
		FontUtils.onImageTouched();
		this.f.bottomImage.setZoom(this.f.topImage);
	}
}
