// Stand-in for the ad service's request builder (not rebuilt here).
package com.google.android.gms.ads;

public class f_2 {

	public d_2 a() {
		return new d_2();
	}
}
