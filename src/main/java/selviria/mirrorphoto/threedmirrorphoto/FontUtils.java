package selviria.mirrorphoto.threedmirrorphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

class FontUtils {

	/** The typeface of the screens' titles. */
	static Typeface getTypeface(Context context) {
		return Typeface.create(Typeface.SERIF, Typeface.BOLD);
	}

	/** One bitmap with left on the left and right beside it, as tall as the taller one. */
	static Bitmap joinBitmaps(Bitmap left, Bitmap right) {
		Bitmap joined = Bitmap.createBitmap(left.getWidth() + right.getWidth(), Math.max(left.getHeight(), right.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(joined);
		canvas.drawBitmap(left, 0, 0, null);
		canvas.drawBitmap(right, left.getWidth(), 0, null);
		return joined;
	}

	static Bitmap captureView(FrameLayout view) {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** A collage view was touched: the mirror screen's open effect list closes. */
	static void onImageTouched() {
		if (MirrorActivity.effectPanel != null) {
			MirrorActivity.effectPanel.setVisibility(View.GONE);
		}
	}
}
