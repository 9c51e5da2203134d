/*
 * Binds a fixed list of background entries, each shown as a label or as a drawable looked up by
 * name, and tags each entry with its position for the click path.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The board's backgrounds: entry 0 picks a picture, entry 1 is back_8 and entry n >= 2 is
 * back_(n-1); a tap goes through ItemClickListener to the listener.
 */
class BackgroundAdapter extends RecyclerView.Adapter<ItemHolder> {
	final Context context;
	final BitmapCallback listener;

	BackgroundAdapter(Context context, String type) {
		this.context = context;
		// The context has to implement BitmapCallback, or this cast throws ClassCastException at
		// construction.
		this.listener = (BitmapCallback) context;
	}

	@Override
	public int getItemCount() {
		// Fixed at nine: the photo entry, then back_8, then back_1 to back_7 (position 8 gives
		// back_7).
		return 9;
	}

	@Override
	public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ItemHolder(LabelAdapter.newItem(context));
	}

	@Override
	public void onBindViewHolder(ItemHolder holder, int position) {
		TextView item = (TextView) holder.itemView;
		if (position == 0) {
			item.setText("Photo");
		} else {
			// Example: position 1 gives back_8 and position 5 gives back_4; getIdentifier returns
			// 0 for a name it cannot find, and 0 here means no drawable.
			String name = "back_" + (position == 1 ? 8 : position - 1);
			item.setCompoundDrawablesWithIntrinsicBounds(0, context.getResources().getIdentifier(name, "drawable", context.getPackageName()), 0, 0);
		}
		// The tag and listener are set on every bind because a recycled view may have held another
		// position.
		item.setTag(new BackgroundItem(position));
		item.setOnClickListener(new ItemClickListener(this));
	}
}
