/*
 * Loads the picture at MirrorOptionsActivity.selectedUri into the static shapeBitmap and
 * shapeImageView. The Filter button opens the filter screen with the extra "shap", and the save
 * button saves shapeBitmap. The two fields are static, which is how the filter screen reaches them
 * to replace the picture.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

/**
 * Shows the chosen picture; Filter edits it on the filter screen, which writes the result back
 * into shapeImageView and shapeBitmap.
 */
public class MirrorShapeActivity extends Activity implements View.OnClickListener {

	public static ImageView shapeImageView;
	public static Bitmap shapeBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_picture);
		((TextView) findViewById(R.id.txt)).setTypeface(FontUtils.getTypeface(this));
		shapeImageView = (ImageView) findViewById(R.id.img_picture);
		try {
			// When decoding fails, the stack trace is printed and shapeBitmap keeps its previous
			// value, which may be null, and the image view then shows that value.
			shapeBitmap = BitmapUtils.loadBitmap(MirrorOptionsActivity.selectedUri, this);
		} catch (IOException e) {
			e.printStackTrace();
		}
		shapeImageView.setImageBitmap(shapeBitmap);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_filter:
			Intent intent = new Intent(this, MirrorImageFilterActivity.class);
			// The extra "img" set to "shap" identifies this screen to the filter screen.
			intent.putExtra("img", "shap");
			startActivity(intent);
			return;
		case R.id.btn_save:
			// Saves the current shapeBitmap, so any filter result the filter screen wrote back is
			// what gets saved.
			BitmapUtils.saveBitmap(this, shapeBitmap);
			return;
		case R.id.img_back:
			finish();
			return;
		default:
			return;
		}
	}
}
