// Stand-in for the GPU renderer's contrast filter: scales each colour around the middle grey
// (1 is neutral).
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageContrastFilter extends ColorMatrixFilter {

	public GPUImageContrastFilter() {
		value = 1f;
	}

	@Override
	public ColorMatrix matrix() {
		float offset = 128f * (1f - value);
		return new ColorMatrix(new float[] {
				value, 0, 0, 0, offset,
				0, value, 0, 0, offset,
				0, 0, value, 0, offset,
				0, 0, 0, 1, 0 });
	}
}
