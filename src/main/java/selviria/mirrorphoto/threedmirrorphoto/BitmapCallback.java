package selviria.mirrorphoto.threedmirrorphoto;

/**
 * The board's background list: 0 picks a picture, 1 and up choose a colour.
 */
interface BitmapCallback {
	void onBackgroundOptionSelected(int option);
}
