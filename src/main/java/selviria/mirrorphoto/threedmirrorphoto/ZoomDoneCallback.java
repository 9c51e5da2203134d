package selviria.mirrorphoto.threedmirrorphoto;

/**
 * Called by a TouchImageViewState after each touch change of its zoom or position.
 */
interface ZoomDoneCallback {
	void syncZoom();
}
