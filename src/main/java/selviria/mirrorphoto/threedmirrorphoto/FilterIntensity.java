package selviria.mirrorphoto.threedmirrorphoto;

import jp.co.cyberagent.android.gpuimage.ColorMatrixFilter;

/**
 * Maps a seek bar's 0..100 onto the filter's range, with 50 at the filter's neutral value.
 */
class FilterIntensity {
	final ColorMatrixFilter filter;

	FilterIntensity(ColorMatrixFilter filter) {
		this.filter = filter;
	}

	void adjust(int progress) {
		float min = -1f, max = 1f;
		if (filter instanceof jp.co.cyberagent.android.gpuimage.g) {
			min = -0.5f;
			max = 0.5f;
		} else if (filter instanceof jp.co.cyberagent.android.gpuimage.m || filter instanceof jp.co.cyberagent.android.gpuimage.ba) {
			min = 0f;
			max = 2f;
		}
		filter.a(min + (max - min) * progress / 100f);
	}
}
