// Stand-in for the ad service's interstitial (not rebuilt here): it never loads, so it never shows.
package com.google.android.gms.ads;

import android.content.Context;

public class j {

	public j(Context context) {
	}

	public void a(String unitId) {
	}

	public void a(d_2 request) {
	}

	public boolean a() {
		return false;
	}

	public void b() {
	}
}
