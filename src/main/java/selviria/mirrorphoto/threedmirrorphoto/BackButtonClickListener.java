/*
 * Click listener that makes a tap on a view act like the back key of the given activity.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.app.Activity;
import android.view.View;

class BackButtonClickListener implements View.OnClickListener {
	final Activity f;

	BackButtonClickListener(final Activity activity) {
		this.f = activity;
	}

	@Override
	public void onClick(View view) {
		this.f.onBackPressed();
	}
}
