// Stand-in for the GPU renderer's brightness filter: adds value * 255 to each colour (0 is neutral).
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageBrightnessFilter extends ColorMatrixFilter {

	@Override
	public ColorMatrix matrix() {
		float offset = value * 255f;
		return new ColorMatrix(new float[] {
				1, 0, 0, 0, offset,
				0, 1, 0, 0, offset,
				0, 0, 1, 0, offset,
				0, 0, 0, 1, 0 });
	}
}
