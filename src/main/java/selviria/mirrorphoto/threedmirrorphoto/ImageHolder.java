package selviria.mirrorphoto.threedmirrorphoto;

import android.graphics.Bitmap;

/**
 * Hands the captured board from MirrorScrapbookActivity to MirrorStickerActivity.
 */
class ImageHolder {
	static Bitmap capturedBitmap;
}
