/*
 * A dialog button handler that only cancels the dialog and leaves the activity as it was.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.app.Activity;
import android.content.DialogInterface;

class StayListener implements DialogInterface.OnClickListener {
	final Activity f;

	StayListener(final Activity activity) {
		this.f = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
