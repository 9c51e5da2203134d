/*
 * Robolectric tests of the scrapbook board on a 360 by 800 dp screen. Each test writes small
 * pictures with Pictures.write, puts their Uris into the picker's static selectedImages and then
 * builds the board, which starts from those picks. mainFrame and backgroundView are static fields
 * of the board reached through the static import, so they refer to the board built last. The
 * helpers drag from the middle of a view, click by id, click the i-th option entry, and read
 * pixels from a drawn copy of a view; pick is used again later to fake the picker's answer.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static selviria.mirrorphoto.threedmirrorphoto.MirrorScrapbookActivity.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BoardTest {

	/**
	 * Replaces selectedImages with one file per colour, named P/<colour>.png and written with that
	 * colour and Color.BLUE, so two picks of the same colour share one file.
	 */
	static void pick(int... colours) throws Exception {
		MirrorImagePickerActivity.selectedImages = new ArrayList();
		for (int colour : colours) {
			MirrorImagePickerActivity.selectedImages.add(Uri.parse(Pictures.write("P/" + colour + ".png", colour, Color.BLUE).getPath()));
		}
	}

	/**
	 * pick runs first so the board sees the new selectedImages while it is set up.
	 */
	static MirrorScrapbookActivity board(int... colours) throws Exception {
		pick(colours);
		return Robolectric.buildActivity(MirrorScrapbookActivity.class).setup().get();
	}

	/**
	 * Draws the view at its current laid-out size; a view of zero width or height makes
	 * createBitmap throw.
	 */
	static Bitmap shot(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * Scans every pixel for exactly rgb(0,170,255), the frame colour these tests look for; near
	 * shades do not count.
	 */
	static boolean framed(Bitmap bitmap) {
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				if (bitmap.getPixel(x, y) == Color.rgb(0, 170, 255))
					return true;
			}
		}
		return false;
	}

	/**
	 * Samples the pixel dx to the right of the centre; on a 360-pixel-wide view, dx -10 reads x
	 * 170.
	 */
	static int middle(View view, int dx) {
		return shot(view).getPixel(view.getWidth() / 2 + dx, view.getHeight() / 2);
	}

	/**
	 * action == 0 is ACTION_DOWN, so only the down event is at the centre, while move and up are
	 * dx to its right; then posted tasks run.
	 */
	static void drag(View view, float dx) {
		float x = view.getWidth() / 2, y = view.getHeight() / 2;
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == 0 ? x : x + dx, y, 0));
		}
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Reaches the entry two levels inside the option list's first child, so it depends on that
	 * nesting.
	 */
	static View choose(Activity board, int i) {
		ViewGroup list = board.findViewById(R.id.res_recyclerview_);
		View entry = ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(i);
		entry.performClick();
		return entry;
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	@Test
	public void picksToSavedSticker() throws Exception {
		// After the drag the board is expected to show the edit bar and the frame, with red 10 px
		// left of centre and green 30 px right of it.
		MirrorScrapbookActivity board = board(Color.RED, Color.GREEN);
		drag(mainFrame, 100);
		assertTrue(board.editDeleteLayout.isShown());
		assertTrue(framed(shot(mainFrame)));
		assertEquals(Color.RED, middle(mainFrame, -10));
		assertEquals(Color.GREEN, middle(mainFrame, 30));
		// Flipping changes the pixel 30 right of centre from green to blue, the second colour pick
		// writes.
		click(board, R.id.btn_change_flip);
		assertEquals(Color.BLUE, middle(mainFrame, 30));

		// Save is expected to put a frameless capture in ImageHolder.capturedBitmap and start the
		// sticker screen, whose own save writes the file checked below.
		click(board, R.id.btn_save);
		assertFalse(framed(ImageHolder.capturedBitmap));
		click(Robolectric.buildActivity(MirrorStickerActivity.class, shadowOf(board).getNextStartedActivity()).setup().get(), R.id.btn_save);
		File[] saved = new File(Environment.getExternalStorageDirectory(), "MirrorCollage").listFiles();
		// The saved file must be exactly as wide as the board's photo frame.
		assertEquals(board.photoFrame.getWidth(), BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
	}

	@Test
	public void ratiosAndBackgrounds() throws Exception {
		// Built with no picks, so the board has only its ratio and background to check.
		MirrorScrapbookActivity board = board();
		for (int i = 0; i < 9; i++) {
			// Opens the ratio list and applies entry i; after the second press the res_vault panel
			// is expected hidden.
			click(board, R.id.btn_change_ratio);
			TextView entry = (TextView) choose(board, i);
			click(board, R.id.btn_change_ratio);
			ShadowLooper.idleMainLooper();
			assertFalse(board.findViewById(R.id.res_vault).isShown());
			CharSequence ratio = entry.getText();
			// Ratios are single digits, so characters 0 and 2 are width and height: for "4:5" the
			// frame must satisfy width*5 = height*4 within 9 pixels of rounding.
			int w = ratio.charAt(0) - '0', h = ratio.charAt(2) - '0';
			assertEquals("" + ratio, board.photoFrame.getWidth() * h, board.photoFrame.getHeight() * w, w + h);
		}

		click(board, R.id.btn_change_bg);
		for (int i = 1; i < 9; i++) {
			choose(board, i);
			// Entry 1 maps to drawable back_8 and each later entry i to back_(i-1); pixel (1,1) of
			// the background must equal that drawable's top-left pixel.
			int id = board.getResources().getIdentifier("back_" + (i == 1 ? 8 : i - 1), "drawable", board.getPackageName());
			assertEquals(BitmapFactory.decodeResource(board.getResources(), id).getPixel(0, 0), shot(backgroundView).getPixel(1, 1));
		}
		// Entry 0 starts the picker; its answer is faked with one green pick and RESULT_OK, and
		// the background must then show green.
		choose(board, 0);
		pick(Color.GREEN);
		shadowOf(board).receiveResult(shadowOf(board).getNextStartedActivity(), Activity.RESULT_OK, null);
		assertEquals(Color.GREEN, shot(backgroundView).getPixel(1, 1));
	}

	@Test
	public void touchRestacksAndDeleteDropsThePick() throws Exception {
		MirrorScrapbookActivity board = board(Color.RED, Color.GREEN, Color.YELLOW);
		// picks is the same list object the board edits, so the size and contains checks below see
		// its removals.
		ArrayList picks = MirrorImagePickerActivity.selectedImages;
		Object red = picks.get(0);
		drag(mainFrame, 100);
		// A down event at (1,1) of the photo frame, away from the photos, is expected to hide the
		// bar and the frame.
		board.photoFrame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertFalse(board.editDeleteLayout.isShown());
		assertFalse(framed(shot(mainFrame)));

		drag(mainFrame, 0);
		// A tap at the centre moves the touched photo to the end of mainFrame; with three photos
		// that is child 2, holding the second pick.
		assertEquals(picks.get(1), mainFrame.getChildAt(2).getTag());
		click(board, R.id.btn_change_delete);
		// Delete removes the selected photo's Uri from the picks, leaving 2.
		assertEquals(2, picks.size());
		drag(mainFrame, 0);
		// The next centre tap reaches the red photo, which must now be the top of the two.
		assertEquals(red, mainFrame.getChildAt(1).getTag());
		click(board, R.id.btn_change_delete);
		assertFalse(picks.contains(red));

		click(board, R.id.btn_change_pic);
		Intent add = shadowOf(board).getNextStartedActivity();
		// The add-pictures request asks for at most 9 pictures through the "max" extra.
		assertEquals(9, add.getIntExtra("max", 0));
		pick(Color.BLACK, Color.WHITE);
		shadowOf(board).receiveResult(add, Activity.RESULT_OK, null);
		// With one photo left, a result of two new picks brings mainFrame to three children.
		assertEquals(3, mainFrame.getChildCount());
	}
}
