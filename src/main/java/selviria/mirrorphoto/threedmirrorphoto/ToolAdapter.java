/*
 * Offers Rotate and Flip; a tap transforms the static picture chosen by source and hands a new
 * bitmap to the receiver.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

/**
 * Rotates or flips the filter screen's base picture ("F") or the mirror picture (other sources).
 */
class ToolAdapter extends LabelAdapter {
	final BitmapReceiver receiver;
	final String source;

	ToolAdapter(BitmapReceiver receiver, String source) {
		super(new String[] { "Rotate", "Flip" });
		this.receiver = receiver;
		this.source = source;
	}

	@Override
	void onItemClick(View item, int position) {
		// source is compared with equals, so it must not be null.
		Bitmap bitmap = source.equals("F") ? MirrorImageFilterActivity.baseBitmap : MirrorOptionsActivity.processedBitmap;
		if (position == 0) {
			Matrix matrix = new Matrix();
			// A positive angle turns the picture clockwise, so a 40x20 picture becomes 20x40;
			// every position other than 0 flips instead.
			matrix.postRotate(90);
			receiver.showBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
		} else {
			receiver.showBitmap(Collage5Fragment.flipBitmap(bitmap, Collage5Direction.HORIZONTAL));
		}
	}
}
