/*
 * Adds nothing to BackButtonClickListener: a tap still calls the activity's onBackPressed.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.app.Activity;

class BackClickListener extends BackButtonClickListener {

	BackClickListener(final Activity activity) {
		super(activity);
	}
}
