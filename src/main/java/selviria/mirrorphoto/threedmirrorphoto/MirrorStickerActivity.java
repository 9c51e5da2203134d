/*
 * Reuses the single-picture layout to show ImageHolder.capturedBitmap, and its save button saves
 * that same bitmap. It needs MirrorScrapbookActivity to have set capturedBitmap before it starts.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the board captured by MirrorScrapbookActivity and saves it.
 */
public class MirrorStickerActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_picture);
		((TextView) findViewById(R.id.txt)).setTypeface(FontUtils.getTypeface(this));
		((ImageView) findViewById(R.id.img_picture)).setImageBitmap(ImageHolder.capturedBitmap);
		// onClick has no case for the shared layout's filter button, so the button is hidden.
		findViewById(R.id.btn_filter).setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_save:
			// Saves the held bitmap at its full size, not what the image view draws.
			BitmapUtils.saveBitmap(this, ImageHolder.capturedBitmap);
			return;
		case R.id.img_back:
			finish();
			return;
		default:
			return;
		}
	}
}
