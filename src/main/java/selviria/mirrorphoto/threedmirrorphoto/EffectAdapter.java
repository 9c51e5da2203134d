package selviria.mirrorphoto.threedmirrorphoto;

import android.graphics.Bitmap;
import android.view.View;

import jp.co.cyberagent.android.gpuimage.ColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/**
 * Effects rendered from the filter screen's base picture ("F") or the mirror picture (other
 * sources); each hands its result to the receiver.
 */
class EffectAdapter extends LabelAdapter {
	final BitmapReceiver receiver;
	final String source;

	EffectAdapter(BitmapReceiver receiver, String source) {
		super(new String[] { "Bright", "Dark", "Vivid", "Faded", "Punch", "Soft", "Sunny", "Cold" });
		this.receiver = receiver;
		this.source = source;
	}

	/** The renderer's filter and amount of each effect: two effects, one each way, per filter. */
	static ColorMatrixFilter effect(int position) {
		ColorMatrixFilter filter = position < 2 ? new GPUImageBrightnessFilter() : position < 4 ? new GPUImageSaturationFilter()
				: position < 6 ? new GPUImageContrastFilter() : new GPUImageWhiteBalanceFilter();
		filter.setValue(new float[] { 0.25f, -0.25f, 1.8f, 0.4f, 1.5f, 0.6f, 0.8f, -0.8f }[position]);
		return filter;
	}

	@Override
	void onItemClick(View item, int position) {
		Bitmap bitmap = source.equals("F") ? MirrorImageFilterActivity.baseBitmap : MirrorOptionsActivity.processedBitmap;
		GPUImage gpuImage = new GPUImage(item.getContext());
		gpuImage.setFilter(effect(position));
		gpuImage.requestRender();
		receiver.showBitmap(gpuImage.getBitmapWithFilterApplied(bitmap));
	}
}
