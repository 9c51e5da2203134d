// Stand-in for the GPU renderer's filters: each filter here is one colour matrix of one value.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public abstract class ColorMatrixFilter {

	protected float value;

	/** Sets the filter's amount; each filter says what its neutral value is. */
	public void setValue(float value) {
		this.value = value;
	}

	public abstract ColorMatrix matrix();
}
