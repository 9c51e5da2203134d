/*
 * Adjusts a picture handed in by the shape or scrapbook screen, and returns the result when done
 * is pressed. Three static bitmaps carry the state: initialBitmap is the picture at entry,
 * baseBitmap the last committed result, and filteredBitmap the pending preview. onEffectSelected
 * either opens a horizontal list of filters, presets or tools, or shows one of six seek bars.
 * Releasing a bar renders its filter onto baseBitmap into filteredBitmap, and bitmaps passed to
 * showBitmap land there too. The okay buttons commit the pending bitmap, the cancel buttons drop
 * it, delete reverts to initialBitmap, and done sends baseBitmap back and closes.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

@SuppressLint("NewApi")
public class MirrorImageFilterActivity extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, EffectSelectListener, BitmapReceiver {

	/**
	 * Static, so these bitmaps outlive the activity. A new instance overwrites them only when its
	 * intent has extras.
	 */
	public static Bitmap baseBitmap = null;
	public static Bitmap filteredBitmap;
	public static Bitmap initialBitmap;
	public ProgressBar progressBar;

	FilterAdapter filterAdapter;
	ImageView previewImage;
	EffectAdapter presetAdapter;
	BitmapReceiver resultListener;
	String source;
	LinearLayout effectPanel;
	ToolAdapter editAdapter;
	LinearLayout seekPanel;
	ProgressDialog progressDialog;

	private RecyclerView editRecycler;
	private RecyclerView lightRecycler;
	private SeekBar brightnessSeek;
	private SeekBar blurSeek;
	private SeekBar contrastSeek;
	private SeekBar saturationSeek;
	private SeekBar warmthSeek;
	private SeekBar tintSeek;
	/**
	 * One slot per seek bar. onCreate fills all six, and showSeekBar reads the id of each one, so
	 * all six must be filled first.
	 */
	private View[] seekViews = new View[6];
	int progress = 0;

	/**
	 * Mode 1 shows the filters, 2 the presets and 3 the tools. Any other value keeps the current
	 * adapter but still reveals the panel.
	 */
	private void showEffectList(int mode) {
		effectPanel.setVisibility(View.VISIBLE);
		if (mode == 1) {
			lightRecycler.setAdapter(filterAdapter);
		}
		if (mode == 2) {
			lightRecycler.setAdapter(presetAdapter);
		} else if (mode == 3) {
			lightRecycler.setAdapter(editAdapter);
		}
		lightRecycler.setHasFixedSize(true);
		// The vertical manager set here is replaced two lines down, so only the horizontal one
		// takes effect.
		lightRecycler.setLayoutManager(new LinearLayoutManager(this));
		LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
		layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
		lightRecycler.setLayoutManager(layoutManager2);
	}

	/**
	 * Shows the panel and leaves visible only the bar whose id matches. For example,
	 * R.id.seek_Warmth hides the other five; an id outside the six hides all of them.
	 */
	public void showSeekBar(int id) {
		seekPanel.setVisibility(View.VISIBLE);
		for (int i = 0; i < seekViews.length; i++) {
			if (seekViews[i].getId() == id) {
				seekViews[i].setVisibility(View.VISIBLE);
			} else {
				seekViews[i].setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void showBitmap(Bitmap resultBitmap) {
		filteredBitmap = resultBitmap;
		previewImage.setImageBitmap(resultBitmap);
	}

	@Override
	public void onEffectSelected(int position) {
		if (position == 0) {
			showEffectList(1);
		} else if (position == 1) {
			showEffectList(2);
		} else if (position == 2) {
			showEffectList(3);
		} else if (position == 3) {
			showSeekBar(R.id.seek_Brightness);
		} else if (position == 4) {
			showSeekBar(R.id.seek_Warmth);
		} else if (position == 5) {
			showSeekBar(R.id.seek_Contract);
		} else if (position == 6) {
			showSeekBar(R.id.seek_Saturation);
		} else if (position == 7) {
			showSeekBar(R.id.seek_tinit);
		} else if (position == 8) {
			showSeekBar(R.id.seek_Bulr);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_delete:
			// The picture returns to its entry state, so done returns it and later edits build on it.
			baseBitmap = initialBitmap;
			filteredBitmap = initialBitmap;
			previewImage.setImageBitmap(initialBitmap);
			return;

		// Done returns baseBitmap, not filteredBitmap, so a preview that was never okayed is
		// dropped. For the shap source the bitmap is written straight into MirrorShapeActivity's
		// static fields; otherwise it goes to resultListener.
		case R.id.btn_final_://done
			if (source.equals("shap")) {
				MirrorShapeActivity.shapeImageView.setImageBitmap(baseBitmap);
				MirrorShapeActivity.shapeBitmap = baseBitmap;
			} else {
				resultListener.showBitmap(baseBitmap);
			}
			onBackPressed();
			return;

		case R.id.img_cancelEffect:
			// Cancel drops the pending result, so a later okay keeps the base.
			effectPanel.setVisibility(View.GONE);
			filteredBitmap = baseBitmap;
			previewImage.setImageBitmap(baseBitmap);
			return;

		// Okay makes the pending result the new base, so the next adjustment starts from it.
		case R.id.img_okayEffect:
			effectPanel.setVisibility(View.GONE);
			baseBitmap = filteredBitmap;
			previewImage.setImageBitmap(baseBitmap);
			return;

		// Same revert as the effect cancel, for the seek panel.
		case R.id.img_cancelSeek:

			seekPanel.setVisibility(View.GONE);
			filteredBitmap = baseBitmap;
			previewImage.setImageBitmap(baseBitmap);
			return;

		case R.id.img_okaySeek:
			baseBitmap = filteredBitmap;
			seekPanel.setVisibility(View.GONE);
			previewImage.setImageBitmap(baseBitmap);
			return;

		default:
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_image_filter);
		this.previewImage = (ImageView) findViewById(R.id.image_filter);

		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			((AdView) findViewById(R.id.adView)).loadAd(adRequest);
		} catch (Exception e) {
		}

		Bundle extras = getIntent().getExtras();
		// Without extras, source and resultListener stay null, and the static bitmaps keep
		// whatever an earlier run left.
		if (extras != null) {
			this.source = extras.getString("img");
			// The value shap selects the shape screen's bitmap; any other value reads the
			// scrapbook one.
			if (source.equals("shap")) {
				baseBitmap = MirrorShapeActivity.shapeBitmap;
			} else {
				baseBitmap = MirrorScrapbookActivity.filterBitmap;
				resultListener = new MirrorScrapbookActivity();
			}
			// All three start as the same bitmap, so delete, cancel and done before any edit all
			// yield the entry picture.
			initialBitmap = baseBitmap;
			filteredBitmap = baseBitmap;
		}
		previewImage.setImageBitmap(baseBitmap);

		// The filter adapter gets the bitmap as it stands at entry; later commits do not replace
		// this reference.
		this.filterAdapter = new FilterAdapter(this, baseBitmap);

		this.seekPanel = (LinearLayout) findViewById(R.id.up_bightness);
		this.effectPanel = (LinearLayout) findViewById(R.id.res_vault);

		this.lightRecycler = (RecyclerView) findViewById(R.id.res_recyclerview_Light);
		this.progressBar = (ProgressBar) findViewById(R.id.progressBar);

		this.brightnessSeek = (SeekBar) findViewById(R.id.seek_Brightness);
		this.warmthSeek = (SeekBar) findViewById(R.id.seek_Warmth);
		this.contrastSeek = (SeekBar) findViewById(R.id.seek_Contract);
		this.saturationSeek = (SeekBar) findViewById(R.id.seek_Saturation);
		this.tintSeek = (SeekBar) findViewById(R.id.seek_tinit);
		this.blurSeek = (SeekBar) findViewById(R.id.seek_Bulr);
		this.brightnessSeek.setOnSeekBarChangeListener(this);
		this.warmthSeek.setOnSeekBarChangeListener(this);
		this.contrastSeek.setOnSeekBarChangeListener(this);
		this.saturationSeek.setOnSeekBarChangeListener(this);
		this.tintSeek.setOnSeekBarChangeListener(this);
		this.blurSeek.setOnSeekBarChangeListener(this);

		this.editRecycler = (RecyclerView) findViewById(R.id.res_recyclerview_Edit);
		// The adapter gets this activity, which implements EffectSelectListener. As in
		// showEffectList, the horizontal manager set below replaces the vertical one.
		editRecycler.setAdapter(new ModeAdapter(this, 2));
		editRecycler.setHasFixedSize(true);
		editRecycler.setLayoutManager(new LinearLayoutManager(this));
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		editRecycler.setLayoutManager(layoutManager);

		// These are the same views as the six bar fields, in the order of onEffectSelected
		// positions 3 to 8.
		this.seekViews[0] = findViewById(R.id.seek_Brightness);
		this.seekViews[1] = findViewById(R.id.seek_Warmth);
		this.seekViews[2] = findViewById(R.id.seek_Contract);
		this.seekViews[3] = findViewById(R.id.seek_Saturation);
		this.seekViews[4] = findViewById(R.id.seek_tinit);
		this.seekViews[5] = findViewById(R.id.seek_Bulr);

		this.presetAdapter = new EffectAdapter(this, "F");
		this.editAdapter = new ToolAdapter(this, "F");
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		this.progress = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		this.progress = seekBar.getProgress();
		GPUImage gpuImage = new GPUImage(this);
		switch (seekBar.getId()) {
		case R.id.seek_Brightness:
			GPUImageBrightnessFilter filter = new GPUImageBrightnessFilter();
			gpuImage.setFilter(filter);
			FilterIntensity filterIntensity = new FilterIntensity(filter);
			filterIntensity.adjust(progress);
			gpuImage.requestRender();
			// getBitmapWithFilterApplied returns the rendered result as a separate bitmap, so
			// baseBitmap stays as it was until okay.
			filteredBitmap = gpuImage.getBitmapWithFilterApplied(baseBitmap);
			previewImage.setImageBitmap(filteredBitmap);
			return;

		case R.id.seek_Warmth:
			GPUImageWhiteBalanceFilter warmthFilter = new GPUImageWhiteBalanceFilter();
			gpuImage.setFilter(warmthFilter);
			FilterIntensity warmthFilterIntensity = new FilterIntensity(warmthFilter);
			warmthFilterIntensity.adjust(progress);
			gpuImage.requestRender();
			filteredBitmap = gpuImage.getBitmapWithFilterApplied(baseBitmap);
			previewImage.setImageBitmap(filteredBitmap);
			return;

		case R.id.seek_Contract:
			GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
			gpuImage.setFilter(contrastFilter);
			FilterIntensity contrastFilterIntensity = new FilterIntensity(contrastFilter);
			contrastFilterIntensity.adjust(progress);
			gpuImage.requestRender();
			filteredBitmap = gpuImage.getBitmapWithFilterApplied(baseBitmap);
			previewImage.setImageBitmap(filteredBitmap);
			return;

		case R.id.seek_Saturation:
			GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter();
			gpuImage.setFilter(saturationFilter);
			FilterIntensity saturationFilterIntensity = new FilterIntensity(saturationFilter);
			saturationFilterIntensity.adjust(progress);
			gpuImage.requestRender();
			filteredBitmap = gpuImage.getBitmapWithFilterApplied(baseBitmap);
			previewImage.setImageBitmap(filteredBitmap);
			return;

		case R.id.seek_tinit:
			jp.co.cyberagent.android.gpuimage.bl tintFilter = new jp.co.cyberagent.android.gpuimage.bl();
			gpuImage.setFilter(tintFilter);
			FilterIntensity tintFilterIntensity = new FilterIntensity(tintFilter);
			tintFilterIntensity.adjust(progress);
			gpuImage.requestRender();
			filteredBitmap = gpuImage.getBitmapWithFilterApplied(baseBitmap);
			previewImage.setImageBitmap(filteredBitmap);
			return;

		case R.id.seek_Bulr:
			// Blur runs in a BlurTask rather than on this call. It uses the thread pool when
			// AppConfig.supportsExecutor is set and plain execute() otherwise. This method does
			// not set filteredBitmap for the blur case.
			if (AppConfig.supportsExecutor) {
				new BlurTask(this, progress).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new BlurTask(this, progress).execute();
			}
			return;

		default:
			return;
		}
	}

}
