/*
 * Registered on the bottom view by MirrorCollage13Fragment. syncZoom calls
 * FontUtils.onImageTouched, then passes bottomImage to topImage.setZoom, the reverse direction.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class Collage13SyncTopZoom implements ZoomDoneCallback {
	final MirrorCollage13Fragment f;

	Collage13SyncTopZoom(final MirrorCollage13Fragment fragment) {
		this.f = fragment;
	}

	@Override
	public void syncZoom() {
		FontUtils.onImageTouched();
		this.f.topImage.setZoom(this.f.bottomImage);
	}
}
