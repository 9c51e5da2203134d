package selviria.mirrorphoto.threedmirrorphoto;

import android.os.Build;

class AppConfig {
	// AsyncTask.executeOnExecutor exists from Honeycomb on.
	static final boolean supportsExecutor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
}
