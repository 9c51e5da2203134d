/*
 * Sets the wrapped filter's value from a seek bar position, interpolating linearly over a range
 * chosen by the filter's class.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import jp.co.cyberagent.android.gpuimage.ColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * Maps a seek bar's 0..100 onto the filter's range, with 50 at the filter's neutral value.
 */
class FilterIntensity {
	final ColorMatrixFilter filter;

	FilterIntensity(ColorMatrixFilter filter) {
		this.filter = filter;
	}

	void adjust(int progress) {
		// Range -1..1 for any other filter. Example: brightness at 75 gives -0.5 + 1.0 * 75 / 100
		// = 0.25.
		float min = -1f, max = 1f;
		if (filter instanceof GPUImageBrightnessFilter) {
			min = -0.5f;
			max = 0.5f;
		} else if (filter instanceof GPUImageContrastFilter || filter instanceof GPUImageSaturationFilter) {
			min = 0f;
			max = 2f;
		}
		filter.setValue(min + (max - min) * progress / 100f);
	}
}
