package selviria.mirrorphoto.threedmirrorphoto;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the board's background hides every photo's controls and the edit bar.
 */
class BackgroundTouchListener implements View.OnTouchListener {
	final MirrorScrapbookActivity f;

	BackgroundTouchListener(final MirrorScrapbookActivity activity) {
		this.f = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		this.f.hideAllControls();
		this.f.editDeleteLayout.setVisibility(View.GONE);
		return true;
	}
}
