/*
 * Answers whether the device has an active, connected network by asking the system connectivity
 * service on each call; getInstance hands out one lazily created shared instance.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkUtils {
	private static NetworkUtils instance;

	static NetworkUtils getInstance(Context context) {
		if (instance == null) {
			instance = new NetworkUtils();
		}
		return instance;
	}

	boolean isOnline(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return info != null && info.isConnected();
	}
}
