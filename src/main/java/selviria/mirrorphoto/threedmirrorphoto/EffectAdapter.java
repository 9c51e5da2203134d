package selviria.mirrorphoto.threedmirrorphoto;

import android.graphics.Bitmap;
import android.view.View;

import jp.co.cyberagent.android.gpuimage.ColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.a_2;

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
		ColorMatrixFilter filter = position < 2 ? new jp.co.cyberagent.android.gpuimage.g() : position < 4 ? new jp.co.cyberagent.android.gpuimage.ba()
				: position < 6 ? new jp.co.cyberagent.android.gpuimage.m() : new jp.co.cyberagent.android.gpuimage.bb();
		filter.a(new float[] { 0.25f, -0.25f, 1.8f, 0.4f, 1.5f, 0.6f, 0.8f, -0.8f }[position]);
		return filter;
	}

	@Override
	void onItemClick(View item, int position) {
		Bitmap bitmap = source.equals("F") ? MirrorImageFilterActivity.baseBitmap : MirrorOptionsActivity.processedBitmap;
		a_2 gpuImage = new a_2(item.getContext());
		gpuImage.a(effect(position));
		gpuImage.a();
		receiver.showBitmap(gpuImage.a(bitmap));
	}
}
