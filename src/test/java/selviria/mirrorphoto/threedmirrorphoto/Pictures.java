package selviria.mirrorphoto.threedmirrorphoto;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/** Test pictures on the device's external storage. */
class Pictures {

	/** Writes a PNG under external storage: its left half is left, its right half right. */
	static File write(String relativePath, int left, int right) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 40; x++) {
			for (int y = 0; y < 20; y++) {
				bitmap.setPixel(x, y, x < 20 ? left : right);
			}
		}
		File file = new File(Environment.getExternalStorageDirectory(), relativePath);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	static File write(String relativePath) throws Exception {
		return write(relativePath, Color.RED, Color.BLUE);
	}
}
