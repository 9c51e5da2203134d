package selviria.mirrorphoto.threedmirrorphoto;

/**
 * The tag of an entry of the board's background list: its option number.
 */
class BackgroundItem {
	final int value;

	BackgroundItem(int value) {
		this.value = value;
	}

	int getValue() {
		return value;
	}
}
