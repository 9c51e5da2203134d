/*
 * Builds the mirror screen from two lists. A tap on the style list swaps the fragment in
 * mirror_container. A bitmap rendered from the effect list goes through showBitmap to whichever
 * fragment is shown. shownFragment is the only link between the two, so showBitmap needs
 * onEffectSelected to have run first, and onCreate runs it with style 0. Save captures what the
 * container is drawing, not the source bitmap.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows MirrorOptionsActivity.processedBitmap as a mirror in one of ten styles, one collage
 * fragment each; an effect is rendered from processedBitmap and rebuilt by the shown style.
 */
public class MirrorActivity extends Activity implements View.OnClickListener, EffectSelectListener, BitmapReceiver {

	/** Static so that FontUtils.onImageTouched can close it when a mirror view is touched. */
	static View effectPanel;
	/**
	 * showBitmap casts this to BitmapReceiver.
	 */
	Fragment shownFragment;

	private void setupList(int id, RecyclerView.Adapter adapter) {
		RecyclerView list = (RecyclerView) findViewById(id);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		list.setLayoutManager(layoutManager);
		list.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_mirror);
		((TextView) findViewById(R.id.txt)).setTypeface(FontUtils.getTypeface(this));
		effectPanel = findViewById(R.id.effect_panel);
		setupList(R.id.res_recyclerview_mode, new ModeAdapter(this, 1));
		// The source "M" makes EffectAdapter render from MirrorOptionsActivity.processedBitmap.
		setupList(R.id.res_recyclerview_effect, new EffectAdapter(this, "M"));
		// Shows the first style at once, so shownFragment is set before any effect tap.
		onEffectSelected(0);
	}

	/** Shows the style at this position of the style list. */
	@Override
	public void onEffectSelected(int position) {
		// Fresh instances are built on each call and only the chosen one is kept; position has to
		// be 0..9 or the array access throws.
		Fragment[] styles = { new Collage2Fragment(), new Collage3Fragment(), new Collage4Fragment(), new Collage5Fragment(),
				new Collage6Fragment(), new Collage7Fragment(), new Collage8Fragment(), new Collage9Fragment(),
				new MirrorCollage13Fragment(), new MirrorCollage14Fragment() };
		shownFragment = styles[position];
		getFragmentManager().beginTransaction().replace(R.id.mirror_container, shownFragment).commit();
	}

	@Override
	public void showBitmap(Bitmap bitmap) {
		((BitmapReceiver) shownFragment).showBitmap(bitmap);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_effect:
			// The effect button toggles the panel; a touch on a mirror view also closes it.
			effectPanel.setVisibility(effectPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			return;
		case R.id.btn_save:
			// Saves what the container draws right now, including any applied effect; a container
			// of zero size yields a 1x1 picture.
			BitmapUtils.saveBitmap(this, FontUtils.captureView((FrameLayout) findViewById(R.id.mirror_container)));
			return;
		case R.id.img_back:
			finish();
			return;
		default:
			return;
		}
	}
}
