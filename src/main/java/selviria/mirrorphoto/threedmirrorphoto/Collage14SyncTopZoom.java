/*
 * Registered on the bottom view by MirrorCollage14Fragment. syncZoom calls
 * FontUtils.onImageTouched, then hands bottomImage to topImage.setZoom, the reverse direction.
 */
package selviria.mirrorphoto.threedmirrorphoto;

class Collage14SyncTopZoom implements ZoomDoneCallback {
	final MirrorCollage14Fragment f;

	Collage14SyncTopZoom(final MirrorCollage14Fragment fragment) {
		this.f = fragment;
	}

	@Override
	public void syncZoom() {
		FontUtils.onImageTouched();
		this.f.topImage.setZoom(this.f.bottomImage);
	}
}
