/*
 * Attached to Collage9Fragment's top view. syncZoom calls FontUtils.onImageTouched, then passes
 * topImage to bottomImage.setZoom.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class Collage9SyncBottomZoom implements ZoomDoneCallbackNine {
	final Collage9Fragment f;

	Collage9SyncBottomZoom(final Collage9Fragment fragment) {
		this.f = fragment;
	}

	@Override
	public void syncZoom() {
		FontUtils.onImageTouched();
		this.f.bottomImage.setZoom(this.f.topImage);
	}
}
