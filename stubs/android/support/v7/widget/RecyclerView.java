// Stand-in for the support library's list view: a small working list that shows one view per
// adapter item, in its layout manager's orientation, inside a scroller.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {

	private Adapter adapter;
	private LayoutManager layoutManager;
	private final List<ItemDecoration> decorations = new ArrayList<ItemDecoration>();
	private FrameLayout scroller;
	private LinearLayout items;

	public RecyclerView(Context context) {
		this(context, null);
	}

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) {
			this.adapter.lists.remove(this);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.lists.add(this);
		}
		rebuild();
	}

	public Adapter getAdapter() {
		return adapter;
	}

	public void setLayoutManager(LayoutManager layoutManager) {
		this.layoutManager = layoutManager;
		rebuild();
	}

	/**
	 * Ignored in this stub; the support library keeps the flag as a hint for skipping layout when
	 * the adapter's contents change.
	 */
	public void setHasFixedSize(boolean fixed) {
	}

	/** Adds spacing around each item. */
	public void addItemDecoration(ItemDecoration decoration) {
		decorations.add(decoration);
		rebuild();
	}

	/** Scrolls so that the item at this position shows. */
	public void scrollToPosition(int position) {
		if (items == null || position < 0 || position >= items.getChildCount()) {
			return;
		}
		final View child = items.getChildAt(position);
		final FrameLayout target = scroller;
		target.post(new Runnable() {
			@Override
			public void run() {
				target.scrollTo(child.getLeft(), child.getTop());
			}
		});
	}

	void rebuild() {
		removeAllViews();
		items = null;
		if (adapter == null || layoutManager == null) {
			return;
		}
		boolean horizontal = layoutManager.orientation == LinearLayoutManager.HORIZONTAL;
		scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
		items = new LinearLayout(getContext());
		items.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
		scroller.addView(items);
		addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		for (int position = 0; position < adapter.getItemCount(); position++) {
			// This stub always passes view type 0 and makes a new holder for every item, where the
			// support library passes getItemViewType(position) and recycles holders.
			ViewHolder holder = adapter.onCreateViewHolder(items, 0);
			adapter.onBindViewHolder(holder, position);
			Rect offsets = new Rect();
			for (ItemDecoration decoration : decorations) {
				decoration.getItemOffsets(offsets, holder.itemView, this);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			ViewGroup.LayoutParams given = holder.itemView.getLayoutParams();
			if (given != null) {
				params.width = given.width;
				params.height = given.height;
			}
			params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
			items.addView(holder.itemView, params);
		}
	}

	public abstract static class Adapter<VH extends ViewHolder> {

		final List<RecyclerView> lists = new ArrayList<RecyclerView>();

		public abstract int getItemCount();

		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		/**
		 * This stub rebuilds every attached list at once, where the support library marks the data
		 * changed and lays it out on the next layout pass.
		 */
		public final void notifyDataSetChanged() {
			for (RecyclerView list : lists) {
				list.rebuild();
			}
		}
	}

	public abstract static class ViewHolder {

		public final View itemView;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}

	public abstract static class ItemDecoration {

		public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent);
	}

	public abstract static class LayoutManager {

		int orientation = LinearLayoutManager.VERTICAL;
	}
}
