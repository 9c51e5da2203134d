/*
 * Base of the app's option lists: one TextView entry per label, with the entry's position stored
 * as its tag. The shared click handler reads the tag back and passes the position to the
 * subclass's onItemClick.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A list of labelled entries; a tap on one calls onItemClick with its position.
 */
abstract class LabelAdapter extends RecyclerView.Adapter<ItemHolder> implements View.OnClickListener {
	final String[] labels;

	LabelAdapter(String[] labels) {
		this.labels = labels;
	}

	abstract void onItemClick(View item, int position);

	/** An entry: a label with room for an image above it. */
	static TextView newItem(Context context) {
		TextView item = new TextView(context);
		int padding = DpUtil.dpToPx(context, 8);
		item.setPadding(padding, padding, padding, padding);
		item.setGravity(Gravity.CENTER);
		item.setTextColor(Color.WHITE);
		return item;
	}

	@Override
	public int getItemCount() {
		return labels.length;
	}

	@Override
	public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ItemHolder(newItem(parent.getContext()));
	}

	@Override
	public void onBindViewHolder(ItemHolder holder, int position) {
		((TextView) holder.itemView).setText(labels[position]);
		// The boxed position is set again on each bind because views are reused for other
		// positions, and onClick casts it back.
		holder.itemView.setTag(position);
		// The adapter itself is the one click listener for every entry.
		holder.itemView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		onItemClick(view, (Integer) view.getTag());
	}
}
