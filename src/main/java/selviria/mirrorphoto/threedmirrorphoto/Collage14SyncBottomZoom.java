/*
 * Registered on the top view by MirrorCollage14Fragment. syncZoom calls FontUtils.onImageTouched,
 * then hands topImage to bottomImage.setZoom.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class Collage14SyncBottomZoom implements ZoomDoneCallback {
	final MirrorCollage14Fragment f;

	Collage14SyncBottomZoom(final MirrorCollage14Fragment fragment) {
		this.f = fragment;
	}

	@Override
	public void syncZoom() {
		FontUtils.onImageTouched();
		this.f.bottomImage.setZoom(this.f.topImage);
	}
}
