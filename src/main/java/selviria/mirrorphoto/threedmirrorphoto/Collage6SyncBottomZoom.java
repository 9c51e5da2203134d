/*
 * Attached to Collage6Fragment's top view. syncZoom calls FontUtils.onImageTouched, then passes
 * topImage to bottomImage.setZoom.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class Collage6SyncBottomZoom implements ZoomDoneCallbackTwo {
	final Collage6Fragment f;

	Collage6SyncBottomZoom(final Collage6Fragment fragment) {
		this.f = fragment;
	}

	@Override
	public void syncZoom() {
		FontUtils.onImageTouched();
		this.f.bottomImage.setZoom(this.f.topImage);
	}
}
