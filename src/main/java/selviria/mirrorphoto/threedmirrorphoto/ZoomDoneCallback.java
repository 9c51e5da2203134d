package selviria.mirrorphoto.threedmirrorphoto;

/**
 * Called by a TouchImageViewState after each touch event on it.
 */
interface ZoomDoneCallback {
	void syncZoom();
}
