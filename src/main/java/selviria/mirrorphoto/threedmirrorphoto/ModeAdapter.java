package selviria.mirrorphoto.threedmirrorphoto;

import android.view.View;

/**
 * Mode 1: the mirror screen's styles, one per collage fragment. Mode 2: the filter screen's tools.
 */
class ModeAdapter extends LabelAdapter {
	static final String[] STYLES = { "Style 1", "Style 2", "Style 3", "Style 4", "Style 5", "Style 6", "Style 7", "Style 8", "Style 9", "Style 10" };
	static final String[] TOOLS = { "Filter", "Effect", "Tools", "Brightness", "Warmth", "Contrast", "Saturation", "Tint", "Blur" };
	final EffectSelectListener listener;

	ModeAdapter(EffectSelectListener listener, int mode) {
		super(mode == 1 ? STYLES : TOOLS);
		this.listener = listener;
	}

	@Override
	void onItemClick(View item, int position) {
		listener.onEffectSelected(position);
	}
}
