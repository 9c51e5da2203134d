/*
 * Lists four frames, with a label only on the first, and on a tap puts the matching drawable into
 * the board's static frame view.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The board's frames, shown in MirrorScrapbookActivity.frameView; the first entry takes the frame
 * away.
 */
class FrameAdapter extends LabelAdapter {
	/**
	 * Entry 0 is 0, which both setImageResource and the compound drawable call treat as no image,
	 * and so it takes the frame away.
	 */
	static final int[] FRAMES = { 0, R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3 };

	FrameAdapter(Context context, String type) {
		super(new String[] { "None", "", "", "" });
	}

	@Override
	public void onBindViewHolder(ItemHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		((TextView) holder.itemView).setCompoundDrawablesWithIntrinsicBounds(0, FRAMES[position], 0, 0);
	}

	@Override
	void onItemClick(View item, int position) {
		MirrorScrapbookActivity.frameView.setImageResource(FRAMES[position]);
	}
}
