/*
 * Sends every touch on the gallery's flipper to the activity's gesture detector and consumes it,
 * so flings there reach the detector.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.view.MotionEvent;
import android.view.View;

class FlipperTouchListener implements View.OnTouchListener {
	final MirrorGalleryActivity f;

	FlipperTouchListener(final MirrorGalleryActivity activity) {
		this.f = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		this.f.gestureDetector.onTouchEvent(event);
		return true;
	}
}
