/*
 * Passes a click to the adapter's listener, using the value of the BackgroundItem stored as the
 * clicked view's tag.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final BackgroundAdapter f;
	ItemClickListener(final BackgroundAdapter adapter) {
		this.f = adapter;
	}

	@Override
	public void onClick(final View view) {
		// The tag must be a BackgroundItem; anything else throws on the cast.
		this.f.listener.onBackgroundOptionSelected(((BackgroundItem)view.getTag()).getValue());
	}
}
