package selviria.mirrorphoto.threedmirrorphoto;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts horizontal spacing on both sides of each item and vertical spacing above and below it.
 */
class SpacingDecoration extends RecyclerView.ItemDecoration {
	final int horizontal;
	final int vertical;

	SpacingDecoration(int horizontal, int vertical) {
		this.horizontal = horizontal;
		this.vertical = vertical;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
		outRect.set(horizontal, vertical, horizontal, vertical);
	}
}
