/*
 * A web view client that, when a page finishes loading, dismisses the privacy policy activity's
 * progress dialog if it is still showing.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Closes the wait dialog once the page has loaded.
 */
class PolicyWebViewClient extends WebViewClient {
	final MirrorPrivacyPolicyActivity f;
	final Context context;

	PolicyWebViewClient(final MirrorPrivacyPolicyActivity activity, final Context context) {
		this.f = activity;
		this.context = context;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// onPageFinished can run more than once, so the dialog is only dismissed while it is still
		// showing.
		if (this.f.progressDialog.isShowing()) {
			this.f.progressDialog.dismiss();
		}
	}
}
