/*
 * Converts dp to rounded pixels: 8 dp at density 1.5 gives 12.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.content.Context;

class DpUtil {
	static int dpToPx(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
