/*
 * Tests the photo picker under Robolectric: tapping grid items, the selected count, the
 * per-request limit, removing a pick from the selected strip, and returning to the caller. The
 * first test reaches the picker through each of the home screen's three routes and checks which
 * screen the result opens. The second builds the picker directly with a limit of 1.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

	static GridView tap(MirrorImagePickerActivity picker, int... items) {
		GridView grid = (GridView) picker.photoFragment.getView();
		for (int i : items) {
			// Idles before each click, so the grid's first layout, or work posted by the previous
			// click, has run and getChildAt finds the cell.
			ShadowLooper.idleMainLooper();
			// The item id passed in is simply the position.
			grid.performItemClick(grid.getChildAt(i), i, i);
		}
		ShadowLooper.idleMainLooper();
		return grid;
	}

	static String count(Activity picker) {
		return ((TextView) picker.findViewById(R.id.txt_count)).getText().toString();
	}

	@Test
	public void picksReachTheCaller() throws Exception {
		Pictures.write("DCIM/a.png");
		Pictures.write("DCIM/b.png");
		// Mirror and shape need the panel's gallery button, while collage opens the picker
		// directly.
		int[][] routes = { { R.id.img_mirror, R.id.img_gallery }, { R.id.img_shape, R.id.img_gallery }, { R.id.img_collage } };
		String[] opened = { ".MirrorActivity", ".MirrorShapeActivity", ".MirrorScrapbookActivity" };
		for (int r = 0; r < 3; r++) {
			MirrorOptionsActivity home = Robolectric.buildActivity(MirrorOptionsActivity.class).setup().get();
			for (int id : routes[r]) {
				home.findViewById(id).performClick();
			}
			Intent request = shadowOf(home).getNextStartedActivity();
			MirrorImagePickerActivity picker = Robolectric.buildActivity(MirrorImagePickerActivity.class, request).setup().get();
			// Tapping item 0 twice selects it once. With a limit of 1, item 1 is refused, giving
			// "1/1"; the collage route allows 10, giving "2/10".
			tap(picker, 0, 0, 1);
			assertEquals(r == 2 ? "2/10" : "1/1", count(picker));
			picker.findViewById(R.id.layout_done).performClick();
			// The picker's result code, handed back to the home screen, decides which screen opens
			// next.
			shadowOf(home).receiveResult(request, shadowOf(picker).getResultCode(), null);
			assertEquals(opened[r], shadowOf(home).getNextStartedActivity().getComponent().getShortClassName());
		}
	}

	@Test
	public void pickRules() throws Exception {
		Pictures.write("DCIM/a.png");
		Pictures.write("DCIM/b.png");
		MirrorImagePickerActivity picker = Robolectric.buildActivity(MirrorImagePickerActivity.class, new Intent().putExtra("max", 1)).setup().get();
		View empty = picker.findViewById(R.id.selected_photos_empty);
		// Repeated taps on one item keep a single selection and toast the "already selected"
		// message.
		tap(picker, 0, 0, 0);
		assertFalse(empty.isShown());
		assertEquals(picker.getString(R.string.already_selcted), ShadowToast.getTextOfLatestToast());
		GridView grid = tap(picker, 1);
		assertEquals(String.format(picker.getString(R.string.max_count_msg), 1), ShadowToast.getTextOfLatestToast());
		assertEquals("1/1", count(picker));
		// A selected cell gets a background, and it is cleared again once the pick is removed.
		assertNotNull(grid.getChildAt(0).getBackground());

		// The strip's entry is found by its tag, which is the selected image object itself.
		picker.findViewById(R.id.rc_selected_photos).findViewWithTag(MirrorImagePickerActivity.selectedImages.get(0)).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("0/1", count(picker));
		assertTrue(empty.isShown());
		assertNull(grid.getChildAt(0).getBackground());

		picker.findViewById(R.id.icon_toolbar).performClick();
		ShadowLooper.idleMainLooper();
		// After the toolbar icon is clicked, the grid holds one item instead of two.
		assertEquals(1, grid.getCount());
		picker.findViewById(R.id.layout_done).performClick();
		assertTrue(picker.isFinishing());
		// Pressing done with nothing selected finishes with RESULT_CANCELED.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
	}
}
