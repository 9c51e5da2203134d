/*
 * Shows the privacy policy in a WebView with JavaScript on, behind a progress dialog the user
 * cannot cancel. When the network check passes, it loads the remote page and returns. Otherwise it
 * loads the copy bundled in the app's assets and shows a toast asking the user to connect.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

public class MirrorPrivacyPolicyActivity extends Activity {

	ImageView backButton;
	ProgressDialog progressDialog;
	WebView webView;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_privacy_policy);

		// The dialog cannot be cancelled, so a back press or an outside tap does not dismiss it.
		// It is shown on both the online and offline paths.
		this.progressDialog = new ProgressDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		this.progressDialog.setMessage("Please wait...");
		this.progressDialog.setCancelable(false);
		
		this.backButton = (ImageView) findViewById(R.id.fback);
		this.webView = (WebView) findViewById(R.id.webView1);
		
		this.backButton.setOnClickListener(new BackButtonClickListener(this));
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setWebViewClient(new PolicyWebViewClient(this, this));

		// Condition for checking network connection and showing error message
		if (NetworkUtils.getInstance(getApplicationContext()).isOnline(getApplicationContext())){
			progressDialog.show();
			try {
				webView.loadUrl("http://app-policy.example/privacy_policy.html");
				// Returning here keeps the asset page and the toast from running when online.
				return;
			} catch (Exception e) {
				return;
			}
		}
		
		progressDialog.show();
		
		try {
			webView.loadUrl("file:///android_asset/Privacypolicy.html");
		} catch (Exception e) {
		}
		
		// Reached only when offline.
		Toast.makeText(getApplicationContext(), "Please connect to internet! ", Toast.LENGTH_LONG).show();
	}
}
