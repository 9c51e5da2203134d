// Stand-in for the GPU image renderer (not rebuilt here): it applies the set filter's colour
// matrix on the CPU, drawing the input through a Paint into a new bitmap.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class a_2 {

	private ColorMatrixFilter filter;

	public a_2(Context context) {
	}

	public void a(ColorMatrixFilter filter) {
		this.filter = filter;
	}

	/** Prepares the renderer; without a GPU there is nothing to prepare. */
	public void a() {
	}

	public Bitmap a(Bitmap input) {
		Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		if (filter != null) {
			paint.setColorFilter(new ColorMatrixColorFilter(filter.matrix()));
		}
		new Canvas(output).drawBitmap(input, 0, 0, paint);
		return output;
	}
}
