/*
 * Registered on the top view by MirrorCollage13Fragment. syncZoom calls FontUtils.onImageTouched,
 * then passes topImage to bottomImage.setZoom.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class Collage13SyncBottomZoom implements ZoomDoneCallback {
	final MirrorCollage13Fragment f;

	Collage13SyncBottomZoom(final MirrorCollage13Fragment fragment) {
		this.f = fragment;
	}

	@Override
	public void syncZoom() {
		FontUtils.onImageTouched();
		this.f.bottomImage.setZoom(this.f.topImage);
	}
}
