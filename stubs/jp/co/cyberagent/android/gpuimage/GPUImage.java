// Stand-in for the GPU image renderer (not rebuilt here): it applies the set filter's colour
// matrix on the CPU, drawing the input through a Paint into a new bitmap.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class GPUImage {

	private ColorMatrixFilter filter;

	public GPUImage(Context context) {
	}

	public void setFilter(ColorMatrixFilter filter) {
		this.filter = filter;
	}

	/** Asks for a new frame; without a GPU there is nothing to render ahead. */
	public void requestRender() {
	}

	public Bitmap getBitmapWithFilterApplied(Bitmap input) {
		Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		if (filter != null) {
			paint.setColorFilter(new ColorMatrixColorFilter(filter.matrix()));
		}
		new Canvas(output).drawBitmap(input, 0, 0, paint);
		return output;
	}
}
