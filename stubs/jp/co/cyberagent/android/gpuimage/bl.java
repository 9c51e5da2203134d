// Stand-in for the GPU renderer's tint filter: a positive value pulls colours toward green, a
// negative one toward magenta; 0 is neutral.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class bl extends ColorMatrixFilter {

	@Override
	public ColorMatrix matrix() {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setScale(1f - value * 0.15f, 1f + value * 0.3f, 1f - value * 0.15f, 1f);
		return matrix;
	}
}
