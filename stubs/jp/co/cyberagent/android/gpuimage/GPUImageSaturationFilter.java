// Stand-in for the GPU renderer's saturation filter (0 is grey, 1 is neutral).
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageSaturationFilter extends ColorMatrixFilter {

	public GPUImageSaturationFilter() {
		value = 1f;
	}

	@Override
	public ColorMatrix matrix() {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(value);
		return matrix;
	}
}
