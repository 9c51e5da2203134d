package selviria.mirrorphoto.threedmirrorphoto;

import android.view.View;

/**
 * Told when a photo on the board is touched or deleted.
 */
interface TouchCallback {
	void onTouchCallback(View view);

	void onDeleteCallback(View view);
}
