package selviria.mirrorphoto.threedmirrorphoto;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A fling to the left shows the next picture, a fling to the right the previous one.
 */
class GalleryGestureListener extends GestureDetector.SimpleOnGestureListener {
	final MirrorGalleryActivity f;

	GalleryGestureListener(final MirrorGalleryActivity activity) {
		this.f = activity;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (velocityX < 0) {
			this.f.viewFlipper.showNext();
		} else if (velocityX > 0) {
			this.f.viewFlipper.showPrevious();
		}
		return true;
	}
}
