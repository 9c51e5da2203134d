/*
 * Finds the launcher activity by matching its entry in src/main/AndroidManifest.xml and runs it
 * through setup under Robolectric. It then lays out the activity's window at a fixed 480 by 800
 * pixels and writes that frame as a PNG. drawScreen first runs pending main-looper work, so
 * anything the activity posted during setup is in the picture.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start command (README): launches the manifest's launcher activity under Robolectric, saves a
 * picture of its screen as target/screen.png and prints the path. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	/** Draws the activity's window into a PNG file. */
	static File drawScreen(Activity activity, String path) throws Exception {
		// Runs queued main-thread tasks so the drawn frame includes content posted while the
		// activity was being set up.
		ShadowLooper.idleMainLooper();
		View root = activity.getWindow().getDecorView();
		// EXACTLY specs force 480x800 whatever size the views ask for, and these numbers must
		// match the bitmap size below.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File(path).getAbsoluteFile();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	@Test
	public void start() throws Exception {
		String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
		// The activity name must start with a dot and be followed directly by an intent-filter
		// whose first action is MAIN; for android:name=".Home"> followed by that filter, group 1
		// is Home.
		Matcher launcher = Pattern.compile("android:name=\"\\.(\\w+)\">\\s*<intent-filter>\\s*<action android:name=\"android.intent.action.MAIN\"").matcher(manifest);
		// The result of find is not checked; with no match, group(1) throws IllegalStateException.
		launcher.find();
		// asSubclass throws ClassCastException if the named class is not an Activity.
		Class<? extends Activity> main = Class.forName(getClass().getPackage().getName() + "." + launcher.group(1)).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(main).setup().get();
		System.out.println("Screen of " + main.getSimpleName() + ": " + drawScreen(activity, "target/screen.png"));
	}
}
