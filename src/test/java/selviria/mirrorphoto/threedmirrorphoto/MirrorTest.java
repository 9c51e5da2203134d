/*
 * Tests the mirror screen, starting from a 40×20 picture that is red on the left and blue on the
 * right, set as processedBitmap before each test. It checks how the styles lay out the two mirror
 * images. It checks that pinch-zoom and drag on one image carry over to the other. It checks that
 * an effect changes both images and is kept in the saved JPEG. The static helpers find list items
 * and image views by walking the view tree, and build multi-pointer touch events.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.io.*;

@RunWith(RobolectricTestRunner.class)
public class MirrorTest {
	MirrorActivity activity;

	@Before
	public void open() throws Exception {
		// Set before the activity is built, so the screen starts from this picture.
		MirrorOptionsActivity.processedBitmap = BitmapFactory.decodeStream(new FileInputStream(Pictures.write("m.png")));
		activity = Robolectric.buildActivity(MirrorActivity.class).setup().get();
	}

	/**
	 * Walks list, then its scroller, then the row of items, which is the layout the stub
	 * RecyclerView builds.
	 */
	static void tap(Activity a, int list, int position) {
		((ViewGroup) ((ViewGroup) ((ViewGroup) a.findViewById(list)).getChildAt(0)).getChildAt(0)).getChildAt(position).performClick();
		ShadowLooper.idleMainLooper();
	}

	static void touch(View view, int action, float... xy) {
		PointerCoords[] at = new PointerCoords[xy.length / 2];
		for (int i = 0; i < at.length; i++) {
			at[i] = new PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		// Pointer ids come from a two-entry array, but only the first at.length are used; the
		// trailing arguments are meta state 0, x and y precision 1, and zeros for device, edge
		// flags, source and flags.
		view.dispatchTouchEvent(obtain(0, 0, action, at.length, new int[] { 0, 1 }, at, 0, 1, 1, 0, 0, 0, 0));
	}

	static int pixel(View view, int x) {
		// Reads the view's own bitmap at y = 10, so the image matrix and any zoom do not affect
		// the result.
		return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap().getPixel(x, 10);
	}

	static void assertColor(int expected, int actual) {
		for (int shift = 0; shift < 32; shift += 8) {
			// Compares each of the four bytes within 12, which allows for rounding in the effect
			// and in JPEG compression; for example, 0xffbf0000 matches 0xffc00100.
			assertEquals(expected >>> shift & 255, actual >>> shift & 255, 12);
		}
	}

	static Bitmap saved() throws Exception {
		// Takes the first file in the folder, which assumes the save left exactly one there.
		File file = new File(Environment.getExternalStorageDirectory(), "MirrorCollage").listFiles()[0];
		assertTrue(file.getName().endsWith(".jpg"));
		return BitmapFactory.decodeStream(new FileInputStream(file));
	}

	TouchImageViewState view(int i) {
		return (TouchImageViewState) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.mirror_container)).getChildAt(0)).getChildAt(i);
	}

	@Test
	public void stylesShowMirrors() {
		// At 10%, 40%, 60% and 90% of the width, x % 8 == 1 holds only for 1 and 9. So blue is
		// expected at the outer edges and red in the middle: the red-left picture is shown
		// mirrored.
		Bitmap shown = FontUtils.captureView((FrameLayout) activity.findViewById(R.id.mirror_container));
		for (int x : new int[] { 1, 4, 6, 9 }) {
			assertEquals(x % 8 == 1 ? Color.BLUE : Color.RED, shown.getPixel(shown.getWidth() * x / 10, shown.getHeight() / 2));
		}
		tap(activity, R.id.res_recyclerview_mode, 3);
		for (int i = 0; i < 2; i++) {
			assertEquals(Color.RED, pixel(view(i), 5));
			assertEquals(Color.RED, pixel(view(i), 75));
		}
	}

	@Test
	public void zoomFollows() {
		for (int style = 0; style < 10; style++) {
			tap(activity, R.id.res_recyclerview_mode, style);
			TouchImageViewState one = view(0), two = view(1);
			touch(one, ACTION_DOWN, 20, 20);
			// A second finger lands at (140, 300). After four moves the fingers are at (-20, -60)
			// and (180, 380), so their distance grows from about 305 to about 483, a spread of
			// roughly 1.6×.
			touch(one, ACTION_POINTER_2_DOWN, 20, 20, 140, 300);
			for (int i = 1; i < 5; i++) {
				touch(one, ACTION_MOVE, 20 - 10 * i, 20 - 20 * i, 140 + 10 * i, 300 + 20 * i);
			}
			assertTrue(one.getCurrentZoom() > 1.2f);
			// The zoom must match exactly, not just roughly: the second view follows the first.
			assertEquals(one.getCurrentZoom(), two.getCurrentZoom(), 0);
			// Copied because getImageMatrix hands back the view's own matrix, which would change
			// along with it.
			Matrix before = new Matrix(one.getImageMatrix());
			touch(two, ACTION_DOWN, 80, 90);
			// Dragging the second view must also move the first one's image.
			touch(two, ACTION_MOVE, 40, 50);
			assertNotEquals(before, one.getImageMatrix());
		}
	}

	@Test
	public void effectThenSave() throws Exception {
		tap(activity, R.id.res_recyclerview_mode, 9);
		activity.findViewById(R.id.btn_effect).performClick();
		View effects = activity.findViewById(R.id.effect_panel);
		tap(activity, R.id.res_recyclerview_effect, 1);
		// Darker, and still mirror first in both views; the lower one is upside down.
		int red = 0xffbf0000, blue = 0xff0000bf;
		for (int i = 0; i < 2; i++) {
			assertColor(blue, pixel(view(i), 5));
			assertColor(red, pixel(view(i), 40));
		}
		assertEquals(View.VISIBLE, effects.getVisibility());
		// Touching an image must close the effect panel.
		touch(view(0), ACTION_DOWN, 10, 10);
		assertEquals(View.GONE, effects.getVisibility());

		activity.findViewById(R.id.btn_save).performClick();
		Bitmap jpeg = saved();
		// The saved picture is sampled at a quarter and three quarters of its height, at 1/8 and
		// 1/2 of its width.
		for (int y : new int[] { jpeg.getHeight() / 4, jpeg.getHeight() * 3 / 4 }) {
			assertColor(blue, jpeg.getPixel(jpeg.getWidth() / 8, y));
			assertColor(red, jpeg.getPixel(jpeg.getWidth() / 2, y));
		}
	}
}
