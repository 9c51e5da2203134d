// Stand-in for the GPU renderer's white balance filter: a positive value warms (more red, less
// blue), a negative one cools; 0 is neutral.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageWhiteBalanceFilter extends ColorMatrixFilter {

	@Override
	public ColorMatrix matrix() {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setScale(1f + value * 0.3f, 1f, 1f - value * 0.3f, 1f);
		return matrix;
	}
}
