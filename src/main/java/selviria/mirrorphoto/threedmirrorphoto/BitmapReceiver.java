package selviria.mirrorphoto.threedmirrorphoto;

import android.graphics.Bitmap;

/**
 * Receives a rendered bitmap to show: the collage fragments, the filter screen and the board.
 */
interface BitmapReceiver {
	void showBitmap(Bitmap bitmap);
}
