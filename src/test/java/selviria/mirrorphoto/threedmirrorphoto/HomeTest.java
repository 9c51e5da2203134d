/*
 * Checks the home screen under Robolectric. The tests cover which buttons show, the camera panel
 * that the mirror and shape buttons bring up, and the exit dialog on back. They also cover the
 * camera flow into the two mirror screens and the privacy policy page online and offline. Each
 * test gets a freshly created home screen from the field initializer.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	MirrorOptionsActivity home = Robolectric.buildActivity(MirrorOptionsActivity.class).setup().get();

	void tap(int id) {
		home.findViewById(id).performClick();
	}

	boolean panelShown() {
		// The panel's visibility is read through its camera button.
		return home.findViewById(R.id.img_camera).isShown();
	}

	@Test
	public void panelAndExit() {
		for (int id : new int[] { R.id.img_mirror, R.id.img_shape, R.id.img_collage, R.id.img_gallery_View, R.id.btn_privacypolicy }) {
			assertTrue(home.findViewById(id).isShown());
		}
		assertFalse(panelShown());
		tap(R.id.img_shape);
		assertTrue(panelShown());
		for (int id : new int[] { R.id.img_mirror, R.id.img_shape }) {
			// Tapping a mode button while the panel shows hides it; after 100 ms of main-looper
			// time it is expected back, so it returns through delayed work.
			tap(id);
			assertFalse(panelShown());
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			assertTrue(panelShown());
		}
		// The first back press only closes the panel, with no dialog yet.
		home.onBackPressed();
		assertFalse(panelShown());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Negative comes first, so the next pass checks that cancelling left the screen running;
		// positive then finishes it.
		for (int button : new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE }) {
			assertFalse(home.isFinishing());
			home.onBackPressed();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Do you want to exit?", shadowOf(dialog).getMessage());
			dialog.getButton(button).performClick();
			// Lets work posted by the button's click run before the next check.
			ShadowLooper.idleMainLooper();
		}
		assertTrue(home.isFinishing());
	}

	@Test
	public void camera() throws Exception {
		// Robolectric has no MediaStore to turn the camera's file Uri into a content Uri, as Android does below target 30.
		home.getApplicationInfo().targetSdkVersion = 30;
		int[] modes = { R.id.img_mirror, R.id.img_shape };
		int[] colours = { Color.RED, Color.GREEN };
		Class<?>[] screens = { MirrorActivity.class, MirrorShapeActivity.class };
		for (int i = 0; i < 2; i++) {
			// Its left half is colours[i], so pixel (0, 0) of processedBitmap shows which picture
			// the screen read after the camera returned.
			Pictures.write("temp.jpg", colours[i], Color.BLUE);
			tap(modes[i]);
			assertTrue(panelShown());
			tap(R.id.img_camera);
			Intent camera = shadowOf(home).getNextStartedActivity();
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
			// A cancelled capture must start nothing, while an accepted one opens the screen for
			// the chosen mode.
			shadowOf(home).receiveResult(camera, Activity.RESULT_CANCELED, null);
			assertNull(shadowOf(home).getNextStartedActivity());
			shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
			assertEquals(colours[i], MirrorOptionsActivity.processedBitmap.getPixel(0, 0));
		}
	}

	@Test
	public void privacyPolicy() {
		// Each pair is the expected URL and toast. The first pass runs with Robolectric's default
		// active network and expects no toast; the second runs after the network is cleared at the
		// end of the first pass.
		String[][] cases = { { "http://app-policy.example/privacy_policy.html", null }, { "file:///android_asset/Privacypolicy.html", "Please connect to internet! " } };
		for (String[] c : cases) {
			tap(R.id.btn_privacypolicy);
			Activity page = Robolectric.buildActivity(MirrorPrivacyPolicyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
			assertEquals(c[0], shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
			assertEquals(c[1], ShadowToast.getTextOfLatestToast());
			page.findViewById(R.id.fback).performClick();
			assertTrue(page.isFinishing());
			// Clearing the active network here makes the next pass run offline.
			shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		}
	}
}
