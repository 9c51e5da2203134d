/*
 * Dialog button handler that finishes the given activity, whichever button it is attached to.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.app.Activity;
import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
	final Activity f;

	ExitConfirmListener(final Activity activity) {
		this.f = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.f.finish();
	}
}
