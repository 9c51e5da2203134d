/*
 * Attached to Collage5Fragment's top view. syncZoom calls FontUtils.onImageTouched, then passes
 * topImage to bottomImage.setZoom.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class Collage5SyncBottomZoom implements ZoomDoneCallbackTwo {
	final Collage5Fragment f;

	Collage5SyncBottomZoom(final Collage5Fragment fragment) {
		this.f = fragment;
	}

	@Override
	public void syncZoom() {
		FontUtils.onImageTouched();
		this.f.bottomImage.setZoom(this.f.topImage);
	}
}
