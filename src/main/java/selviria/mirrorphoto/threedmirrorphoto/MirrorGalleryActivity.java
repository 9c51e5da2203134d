/*
 * Lists the images saved in a MirrorCollage folder on external storage and shows them one per page
 * in a ViewFlipper, newest first. onCreate sets up a full-screen window, a banner and an
 * interstitial ad, and the flipper with its touch listener. It then calls loadImagesFrom on the
 * storage root, which sorts the files it finds and adds one ImageView per file through
 * addImageView. The delete and share buttons get listeners only when the scan finds at least one
 * image; otherwise a message view is shown. deleteFromMediaStore is a static helper that removes a
 * file's row from the media index.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class MirrorGalleryActivity extends Activity {
	Context context;
	ViewFlipper viewFlipper;
	InterstitialAd interstitialAd;
	String[] imageExtensions = { "jpg", "png", "jpeg", "JPG", "PNG", "JPEG" };
	final GestureDetector gestureDetector = new GestureDetector(new GalleryGestureListener(this));

	/**
	 * Deletes the MediaStore Files rows whose DATA column equals the file's path, trying the
	 * canonical path first and the absolute path second. Every exception is swallowed, so a failed
	 * delete gives no sign.
	 */
	public static void deleteFromMediaStore(ContentResolver resolver, File file) {
		try {
			String canPath;
			try {
				canPath = file.getCanonicalPath();
			} catch (IOException e) {
				canPath = file.getAbsolutePath();
			}
			Uri uri = MediaStore.Files.getContentUri("external");
			int res = resolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[] { canPath });
			// Zero rows means no entry matched the canonical spelling of the path. The absolute
			// path is tried only when it spells the file differently, for example when the path
			// runs through a link.
			if (res == 0) {
				String absPath = file.getAbsolutePath();
				if (!absPath.equals(canPath)) {
					resolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[] { absPath });
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Scans rootDir plus /MirrorCollage. Each subdirectory found there goes to a new call, which
	 * looks for a MirrorCollage folder inside that subdirectory and adds its images as a separate
	 * batch with its own sort.
	 */
	private void loadImagesFrom(String rootDir) {
		Map<String, Uri> imgMap = new HashMap<String, Uri>();
		File files_dir = new File(rootDir, "/MirrorCollage");
		if (files_dir.isDirectory()) {
			File[] files = files_dir.listFiles();
			if (files != null && files.length > 0) {
				for (File file : files) {
					if (file.isDirectory()) {
						loadImagesFrom(file.getAbsolutePath());
					} else {
						for (String ext : imageExtensions) {
							// The check is case-sensitive, which is why each extension appears in
							// both cases; a name matches at most one entry. In the key, %019d pads
							// the time to 19 digits so string order equals numeric order: 1500
							// becomes fifteen zeros then 1500, and sorts before 20000.
							if (file.getAbsolutePath().endsWith(ext)) {
								// Keyed by modification time, then name, so files with the same
								// timestamp all stay.
								imgMap.put(String.format("%019d%s", file.lastModified(), file.getName()), Uri.fromFile(file));
							}
						}
					}
				}
			}
		}
		if (imgMap.size() != 0) {
			findViewById(R.id.tv_msg).setVisibility(View.GONE);
			List<String> keys = new ArrayList<String>(imgMap.keySet());
			// The ascending sort puts the oldest key first, and the loop walks backwards, so the
			// newest file becomes child 0 and is shown first. Files with equal times come out in
			// reverse name order.
			Collections.sort(keys);
			for (int i = keys.size() - 1; i >= 0; i--) {
				addImageView(imgMap.get(keys.get(i)));
			}
			((ImageButton) findViewById(R.id.btn_delete)).setOnClickListener(new DeleteClickListener(this));
			((ImageButton) findViewById(R.id.btn_share)).setOnClickListener(new ShareClickListener(this));
		} else {
			findViewById(R.id.tv_msg).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Appends at the end of the flipper; the tag keeps the file path of the picture the child
	 * shows.
	 */
	public void addImageView(Uri imgUri) {
		ImageView imageView = new ImageView(context);
		imageView.setTag(imgUri.getPath());
		imageView.setImageURI(imgUri);
		viewFlipper.addView(imageView, viewFlipper.getChildCount());
	}

	@Override
	public void onBackPressed() {
		try {
			// Shows the interstitial only if it has finished loading. Any ad error is ignored, and
			// the activity still closes through super.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		} catch (Exception e) {
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_gallery);
		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			((AdView) findViewById(R.id.adView)).loadAd(adRequest);
		} catch (Exception e) {
		}
		try {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.full));
			AdRequest ad = new AdRequest.Builder().build();
			interstitialAd.loadAd(ad);
		} catch (Exception e2) {
		}
		// context and viewFlipper must be set before loadImagesFrom runs, because addImageView
		// uses both.
		this.context = this;
		this.viewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
		this.viewFlipper.setOnTouchListener(new FlipperTouchListener(this));
		((TextView) findViewById(R.id.txt)).setTypeface(FontUtils.getTypeface(this));
		loadImagesFrom(Environment.getExternalStorageDirectory().toString());
		((ImageButton) findViewById(R.id.img_back)).setOnClickListener(new BackClickListener(this));
	}

	@Override
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}
}
