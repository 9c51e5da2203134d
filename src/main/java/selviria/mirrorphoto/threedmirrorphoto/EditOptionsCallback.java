package selviria.mirrorphoto.threedmirrorphoto;

/**
 * The board's ratio list.
 */
interface EditOptionsCallback {
	void applyRatio(int option);
}
