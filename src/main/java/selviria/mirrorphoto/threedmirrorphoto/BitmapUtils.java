package selviria.mirrorphoto.threedmirrorphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class BitmapUtils {

	/**
	 * Decodes the picture at the Uri's path (a file:// Uri or a bare path), scaled down to about
	 * the screen's size.
	 */
	static Bitmap loadBitmap(Uri uri, Context context) throws IOException {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		Bitmap bitmap = loadThumbnail(uri.getPath(), Math.max(metrics.widthPixels, metrics.heightPixels));
		if (bitmap == null) {
			throw new IOException("Cannot decode " + uri.getPath());
		}
		return bitmap;
	}

	/**
	 * Decodes the picture at this path, halved while its larger side stays at least size pixels;
	 * null when it does not decode.
	 */
	static Bitmap loadThumbnail(String path, int size) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= size) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Saves the bitmap as a JPEG into MirrorCollage/ on external storage, where the gallery reads,
	 * and tells where; null when it could not be written.
	 */
	static File saveBitmap(Context context, Bitmap bitmap) {
		File dir = new File(Environment.getExternalStorageDirectory(), "MirrorCollage");
		dir.mkdirs();
		File file = new File(dir, "Mirror_" + System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Toast.makeText(context, "Could not save the picture", Toast.LENGTH_SHORT).show();
			return null;
		}
		MediaScannerConnection.scanFile(context, new String[] { file.getAbsolutePath() }, null, null);
		Toast.makeText(context, "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
		return file;
	}
}
