/*
 * Robolectric tests that reach the filter screen in two ways: from the options screen's shape path
 * with one picture, and from the scrapbook board with a touched photo. Helpers tap the mode and
 * entry lists, move seek bars through the activity's tracking callbacks, and sample pixel 19 of
 * the shown picture; tap, pixel, touch, assertColor and saved come from MirrorTest. The tests
 * check that OK keeps a change, cancel restores the earlier picture, and Done hands the result
 * back to the calling screen.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static selviria.mirrorphoto.threedmirrorphoto.MirrorTest.*;
import static selviria.mirrorphoto.threedmirrorphoto.R.id.*;

import android.app.Activity;
import android.graphics.*;
import android.net.Uri;
import android.view.*;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {
	/**
	 * A mid-range colour, so brightening and darkening both show in its channels.
	 */
	static final int GREY = Color.rgb(100, 150, 200);
	Activity shape;
	MirrorImageFilterActivity filter;

	static <T extends Activity> T next(Activity from, Class<T> type) {
		return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	/**
	 * Clicks shape and then gallery on the options screen, fakes the picker result with one
	 * picture, builds the shape screen from the next started intent, and opens the filter from its
	 * filter button.
	 */
	void openFilter() throws Exception {
		Activity home = Robolectric.buildActivity(MirrorOptionsActivity.class).setup().get();
		home.findViewById(img_shape).performClick();
		home.findViewById(img_gallery).performClick();
		// Written with GREY and BLUE; the shape screen's pixel 0 must be GREY, and the last check
		// reads BLUE at pixel 39.
		MirrorImagePickerActivity.selectedImages = new ArrayList(Arrays.asList(Uri.parse(Pictures.write("a.png", GREY, Color.BLUE).getPath())));
		shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, null);
		shape = next(home, MirrorShapeActivity.class);
		assertEquals(GREY, pixel(shape.findViewById(img_picture), 0));
		shape.findViewById(btn_filter).performClick();
		filter = next(shape, MirrorImageFilterActivity.class);
	}

	void mode(int position) {
		tap(filter, res_recyclerview_Edit, position);
	}

	void entry(int position) {
		tap(filter, res_recyclerview_Light, position);
	}

	void click(int id) {
		filter.findViewById(id).performClick();
	}

	/**
	 * Pixel 19 of the shown picture must stay GREY for every check that expects no change.
	 */
	int shown() {
		return pixel(filter.findViewById(image_filter), 19);
	}

	/**
	 * Calls start and stop tracking around setProgress directly, as a drag by a finger would.
	 */
	void slide(int bar, int progress) {
		SeekBar seekBar = (SeekBar) filter.findViewById(bar);
		filter.onStartTrackingTouch(seekBar);
		seekBar.setProgress(progress);
		filter.onStopTrackingTouch(seekBar);
	}

	@Test
	public void shapeFilterDone() throws Exception {
		openFilter();
		// Positions follow ModeAdapter.TOOLS: 3 is Brightness, 4 to 7 the other bars, and 8 Blur.
		mode(3);
		slide(seek_Brightness, 100);
		click(img_okaySeek);
		click(btn_final_);
		assertTrue(filter.isFinishing());
		// From GREY (100,150,200), full brightness raises each channel by 128, clamped at 255:
		// 228, 255, 255.
		int brighter = Color.rgb(228, 255, 255);
		assertColor(brighter, pixel(shape.findViewById(img_picture), 0));
		shape.findViewById(btn_save).performClick();
		assertColor(brighter, saved().getPixel(0, 10));
	}

	@Test
	public void boardDone() throws Exception {
		MirrorImagePickerActivity.selectedImages = new ArrayList(Arrays.asList(Uri.parse(Pictures.write("a.png", Color.RED, Color.BLUE).getPath()), Uri.parse(Pictures.write("b.png", Color.GREEN, Color.RED).getPath())));
		Activity board = Robolectric.buildActivity(MirrorScrapbookActivity.class).setup().get();
		ViewGroup photos = MirrorScrapbookActivity.mainFrame;
		// Touching the centre selects the top photo, child 1, which is the one the filter changes.
		touch(photos, MotionEvent.ACTION_DOWN, photos.getWidth() / 2, photos.getHeight() / 2);
		board.findViewById(btn_change_filter).performClick();
		filter = next(board, MirrorImageFilterActivity.class);
		mode(0);
		// Mode 0 is Filter; entry 3 must turn the selected red photo magenta, while child 0 stays
		// red.
		entry(3);
		click(img_okayEffect);
		click(btn_final_);
		assertEquals(Color.MAGENTA, ((PhotoView) photos.getChildAt(1)).getImageBitmap().getPixel(0, 0));
		assertEquals(Color.RED, ((PhotoView) photos.getChildAt(0)).getImageBitmap().getPixel(0, 0));
	}

	@Test
	public void seekBarsOkCancel() throws Exception {
		openFilter();
		// OK unmoved.
		mode(4);
		click(img_okaySeek);
		int[] bars = { seek_Brightness, seek_Warmth, seek_Contract, seek_Saturation, seek_tinit };
		// For each bar, 0 and 100 must give different pictures and 50 must give GREY back before
		// cancel closes the bar.
		for (int i = 0; i < bars.length; i++) {
			mode(3 + i);
			slide(bars[i], 0);
			int low = shown();
			slide(bars[i], 100);
			assertNotEquals(low, shown());
			slide(bars[i], 50);
			assertEquals(GREY, shown());
			click(img_cancelSeek);
		}
		// Blur runs in an AsyncTask; a paused executor lets the progress bar be seen before the
		// work runs and hidden after it.
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		mode(8);
		slide(seek_Bulr, 100);
		View progress = filter.findViewById(progressBar);
		assertTrue(progress.isShown());
		background.runAll();
		ShadowLooper.idleMainLooper();
		assertFalse(progress.isShown());
		assertNotEquals(GREY, shown());
		click(img_cancelSeek);

		mode(0);
		// Filter entry 1 changes the picture, and cancel must restore GREY.
		entry(1);
		assertNotEquals(GREY, shown());
		click(img_cancelEffect);
		assertEquals(GREY, shown());
		mode(4);
		click(img_okaySeek);
		mode(1);
		// Mode 1 is Effect; OK with no entry chosen must leave GREY.
		click(img_okayEffect);
		assertEquals(GREY, shown());
		mode(2);
		// Mode 2 is Tools and entry 0 is Rotate; OK makes the turned picture the new baseBitmap,
		// 20 pixels wide.
		entry(0);
		click(img_okayEffect);
		Bitmap turned = MirrorImageFilterActivity.baseBitmap;
		assertEquals(20, turned.getWidth());
		// A cancelled brightness change, and OK on untouched or neutral bars, must leave
		// baseBitmap as sameAs checks below.
		mode(3);
		slide(seek_Brightness, 100);
		click(img_cancelSeek);
		mode(4);
		click(img_okaySeek);
		// Let go unmoved.
		mode(5);
		slide(seek_Contract, 50);
		click(img_okaySeek);
		assertTrue(turned.sameAs(MirrorImageFilterActivity.baseBitmap));
		// btn_delete goes back to the entry picture, so pixel 19 shows GREY again.
		click(btn_delete);
		assertEquals(GREY, shown());
		// Done after reset hands back the entry picture, unturned.
		click(btn_final_);
		assertEquals(GREY, pixel(shape.findViewById(img_picture), 0));
		assertEquals(Color.BLUE, pixel(shape.findViewById(img_picture), 39));
	}
}
