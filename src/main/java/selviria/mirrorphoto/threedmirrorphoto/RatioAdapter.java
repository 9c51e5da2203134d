/*
 * A label list of nine ratio entries; a tap passes the entry's position to the hosting context.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.content.Context;
import android.view.View;

/**
 * The board's nine width:height ratios, in the order of MirrorScrapbookActivity.applyRatio.
 */
class RatioAdapter extends LabelAdapter {
	final EditOptionsCallback callback;

	RatioAdapter(Context context) {
		super(new String[] { "1:1", "2:1", "1:2", "3:2", "2:3", "4:3", "3:4", "4:5", "5:7" });
		// The cast throws ClassCastException unless the context implements EditOptionsCallback.
		this.callback = (EditOptionsCallback) context;
	}

	@Override
	void onItemClick(View item, int position) {
		callback.applyRatio(position);
	}
}
