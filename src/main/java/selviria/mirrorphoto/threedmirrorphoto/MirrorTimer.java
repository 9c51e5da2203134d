/*
 * A countdown timer that ignores its ticks and, once millisInFuture has passed, makes the photo
 * source panel of the activity it was built with visible again.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Shows the photo source panel again when it finishes.
 */
class MirrorTimer extends CountDownTimer {
	/**
	 * The activity whose optionPhotoPanel is shown at the end; it is held for the timer's whole
	 * life.
	 */
	final MirrorOptionsActivity f;

	MirrorTimer(final MirrorOptionsActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.f = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		this.f.optionPhotoPanel.setVisibility(View.VISIBLE);
	}
}
