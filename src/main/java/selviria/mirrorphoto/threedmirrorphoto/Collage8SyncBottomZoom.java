/*
 * Attached to Collage8Fragment's top view. syncZoom calls FontUtils.onImageTouched, then passes
 * topImage to bottomImage.setZoom.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class Collage8SyncBottomZoom implements ZoomDoneCallbackTwo {
	final Collage8Fragment f;

	Collage8SyncBottomZoom(final Collage8Fragment fragment) {
		this.f = fragment;
	}

	@Override
	public void syncZoom() {
		FontUtils.onImageTouched();
		this.f.bottomImage.setZoom(this.f.topImage);
	}
}
