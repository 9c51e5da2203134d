/*
 * Drives the gallery screen under Robolectric. Each test opens it through the home screen's
 * gallery button, reads which picture shows by drawing the view flipper into a bitmap, and swipes
 * it with synthetic touch events. It then checks share, delete and back. open() must run before
 * shown() or fling(), because those read the gallery field it sets; opened keeps the request so
 * the gallery's result can be handed back to the home screen.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;

/**
 * The shadow is registered for every test in the class, so each ViewAnimator the gallery inflates
 * gets it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GalleryTest.RealViewAnimator.class)
public class GalleryTest {
	/** Android's own ViewFlipper: Robolectric's shadow shows child 1 of 1 after the app's first addView. */
	@Implements(ViewAnimator.class)
	public static class RealViewAnimator extends ShadowViewGroup {
	}

	/**
	 * JUnit makes a new instance per test, so each test starts from a freshly created home screen.
	 */
	MirrorOptionsActivity home = Robolectric.buildActivity(MirrorOptionsActivity.class).setup().get();
	MirrorGalleryActivity gallery;
	Intent opened;

	void open() {
		home.findViewById(R.id.img_gallery_View).performClick();
		// Pops the intent the click started, so the gallery is built with whatever extras the home
		// screen put in it.
		opened = shadowOf(home).getNextStartedActivity();
		gallery = Robolectric.buildActivity(MirrorGalleryActivity.class, opened).setup().get();
	}

	/** The colour in the middle of the shown picture, or 0 when the message shows instead. */
	int shown() {
		// Runs work posted to the main thread first, so the flipper is laid out before it is
		// drawn; Bitmap.createBitmap throws if its width or height is 0.
		ShadowLooper.idleMainLooper();
		View flipper = gallery.findViewById(R.id.view_flipper);
		Bitmap bitmap = Bitmap.createBitmap(flipper.getWidth(), flipper.getHeight(), Bitmap.Config.ARGB_8888);
		flipper.draw(new Canvas(bitmap));
		// The test pictures are opaque, so a fully transparent centre pixel (0) means no picture
		// was drawn there.
		int colour = bitmap.getPixel(flipper.getWidth() / 2, flipper.getHeight() / 2);
		// Ties the two states together: a drawn picture must hide the message, and a blank centre
		// must show it.
		assertEquals(colour == 0, gallery.findViewById(R.id.tv_msg).isShown());
		return colour;
	}

	void fling(int dx) {
		View flipper = gallery.findViewById(R.id.view_flipper);
		long t = SystemClock.uptimeMillis();
		// Four events 10 ms apart, moving dx pixels per step; for dx = -40, x goes 200, 160, 120,
		// 80, a 120 px swipe to the left in 30 ms.
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 4; i++) {
			flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], 200 + dx * i, 300, 0));
		}
	}

	@Test
	public void twoPictures() throws Exception {
		// Both halves share one colour, so the centre pixel is that colour wherever the picture is
		// cropped.
		File older = Pictures.write("MirrorCollage/a.png", Color.RED, Color.RED);
		File newer = Pictures.write("MirrorCollage/b.png", Color.BLUE, Color.BLUE);
		// Fixed times make the order certain: the later-modified blue picture is expected to show
		// first.
		older.setLastModified(1000000);
		newer.setLastModified(2000000);
		open();
		assertEquals(Color.BLUE, shown());
		fling(-40);
		assertEquals(Color.RED, shown());
		fling(40);
		assertEquals(Color.BLUE, shown());
		gallery.findViewById(R.id.btn_share).performClick();
		// The started intent is a chooser, so the actual send intent is unwrapped from its
		// EXTRA_INTENT.
		Intent send = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(newer), send.getParcelableExtra(Intent.EXTRA_STREAM));
		gallery.findViewById(R.id.btn_delete).performClick();
		assertFalse(newer.exists());
		// Deleting also issues a content-resolver delete whose first selection argument is the
		// file's canonical path.
		assertEquals(newer.getCanonicalPath(), shadowOf(gallery.getContentResolver()).getDeleteStatements().get(0).getSelectionArgs()[0]);
		// After the shown picture is deleted, the remaining older one takes its place.
		assertEquals(Color.RED, shown());
		gallery.findViewById(R.id.btn_delete).performClick();
		assertFalse(older.exists());
		assertEquals(0, shown());
		gallery.findViewById(R.id.img_back).performClick();
		assertTrue(gallery.isFinishing());
		// Hands the gallery's result back to the home screen, which must then start nothing.
		shadowOf(home).receiveResult(opened, shadowOf(gallery).getResultCode(), null);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void emptyFolder() {
		// The folder exists but holds no files, so the message is expected instead of a picture.
		new File(Environment.getExternalStorageDirectory(), "MirrorCollage").mkdirs();
		open();
		assertEquals(0, shown());
	}
}
