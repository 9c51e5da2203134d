/*
 * Same behaviour as its parent: a tap calls the given activity's onBackPressed.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.app.Activity;

class BackToolbarListener extends BackButtonClickListener {

	BackToolbarListener(final Activity activity) {
		super(activity);
	}
}
