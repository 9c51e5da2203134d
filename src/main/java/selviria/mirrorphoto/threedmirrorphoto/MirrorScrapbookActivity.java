/*
 * Builds a scrapbook board: photos picked earlier become PhotoView children of the static
 * mainFrame, and a sliding panel changes the board's background, frame and aspect ratio. The Uri
 * list is the picker's static selectedImages list itself, and photoCount follows its size as
 * photos are added, dropped or deleted. Callbacks from the adapters and photo views (background
 * choice, ratio, bitmap, touch, delete) edit the board in place. onCreate must run initViews
 * before restorePhotoViews, because mainFrame is assigned there. Saving captures the board into
 * ImageHolder and hands off to the sticker screen.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class MirrorScrapbookActivity extends Activity implements View.OnClickListener, BitmapReceiver, TouchCallback, BitmapCallback, EditOptionsCallback {

	private BackgroundAdapter backgroundAdapter;
	private Context context;
	private FrameAdapter frameAdapter;
	/**
	 * These are static so other classes can reach the board's views, and each onCreate reassigns
	 * them through initViews.
	 */
	public static ImageView backgroundView;
	public static ImageView frameView;
	public static FrameLayout mainFrame;
	FrameLayout photoFrame;
	/**
	 * Number of photo entries in selectedUris; onTouchCallback and onDeleteCallback compare
	 * mainFrame child indexes against it.
	 */
	private int photoCount;
	private RatioAdapter ratioAdapter;
	private RecyclerView resourceList;
	private FrameLayout resourceVault;
	/**
	 * After onCreate this is the same list object as MirrorImagePickerActivity.selectedImages,
	 * with one Uri entry per photo.
	 */
	private ArrayList selectedUris;
	private Animation slideUpAnimation;
	private int maxPhotos;
	LinearLayout editDeleteLayout;
	/**
	 * One flag per panel tab index: 0 background, 1 frame, 3 ratio; onClick never uses index 2.
	 */
	private boolean[] tabSelected;
	public static Bitmap filterBitmap;
	Animation slideDownAnimation;

	/**
	 * Pixel sizes that applyRatio reads to size photoFrame.
	 */
	int maxDimension, frameSize;

	/**
	 * maxPhotos caps how many children the picker may fill: launchImagePicker asks for 10 minus
	 * the current child count.
	 */
	public MirrorScrapbookActivity() {
		this.photoCount = 0;
		this.maxPhotos = 10;
		this.tabSelected = new boolean[4];
	}

	/**
	 * Loads each Uri and tags its new PhotoView with that Uri, so onDeleteCallback can later
	 * remove it from selectedUris. It then appends the Uri and stacks the view on top of
	 * mainFrame. Unlike restorePhotoViews, it never calls setControlItemsHidden on the new views.
	 */
	private void addPhotos(ArrayList arrayList) {
		for (int i = 0; i < arrayList.size(); i++) {
			PhotoView photoView = new PhotoView(this);
			try {
				photoView.setImageBitmap(BitmapUtils.loadBitmap((Uri) arrayList.get(i), this));
			} catch (IOException e) {
				e.printStackTrace();
				continue;
			}
			photoView.setTag(arrayList.get(i));
			this.selectedUris.add(arrayList.get(i));
			photoView.setCallbackListener(this);
			mainFrame.addView(photoView);
		}
		// A photo whose bitmap fails to load is left out and not counted.
		this.photoCount = this.selectedUris.size();
	}

	private void restorePhotoViews() {
		// Stepping i back after a removal rechecks the same index, and the shrinking photoCount
		// ends the loop sooner. With three Uris where the second fails, the third moves to index
		// 1, is loaded there, and the loop stops at 2.
		for (int i = 0; i < this.photoCount; i++) {
			PhotoView photoView = new PhotoView(this);
			try {
				photoView.setImageBitmap(BitmapUtils.loadBitmap((Uri) this.selectedUris.get(i), this));
			} catch (IOException e) {
				e.printStackTrace();
				// A photo that fails to load is dropped from the list and the count.
				this.selectedUris.remove(i--);
				this.photoCount = this.selectedUris.size();
				continue;
			}
			photoView.setTag(this.selectedUris.get(i));
			photoView.setControlItemsHidden(true);
			photoView.setCallbackListener(this);
			mainFrame.addView(photoView);
		}
	}

	private void initViews() {
		((TextView) findViewById(R.id.txt)).setTypeface(FontUtils.getTypeface(this));
		backgroundView = (ImageView) findViewById(R.id.img_background);
		frameView = (ImageView) findViewById(R.id.img_frame);
		editDeleteLayout = (LinearLayout) findViewById(R.id.lay_editDelete);
		backgroundView.setOnTouchListener(new BackgroundTouchListener(this));
		mainFrame = (FrameLayout) findViewById(R.id.main_frame);
		photoFrame = (FrameLayout) findViewById(R.id.frame_layout);
		// The posted task runs later on the UI thread, not during onCreate.
		photoFrame.post(new FrameLayoutPostTask(this));
		resourceVault = (FrameLayout) findViewById(R.id.res_vault);
	}

	private void toggleResourcePanel(int tab) {
		// Starts at 1 so the tab-switch branch, which sets nothing, still loads the adapter below.
		int showList = 1;
		// Three cases. A hidden panel opens on this tab. Tapping the open tab closes it and clears
		// all tabs. Another tab switches and replays the slide-up.
		if (MirrorScrapbookActivity.this.resourceVault.getVisibility() != View.VISIBLE) {
			MirrorScrapbookActivity.this.tabSelected[tab] = true;
			MirrorScrapbookActivity.this.resourceVault.setVisibility(View.VISIBLE);
			resourceVault.startAnimation(slideUpAnimation);
			showList = 1;
		} else if (MirrorScrapbookActivity.this.tabSelected[tab]) {
			MirrorScrapbookActivity.this.tabSelected = new boolean[4];
			MirrorScrapbookActivity.this.resourceVault.setVisibility(View.GONE);
			resourceVault.startAnimation(slideDownAnimation);
			showList = 0;

		} else {
			MirrorScrapbookActivity.this.tabSelected = new boolean[4];
			MirrorScrapbookActivity.this.tabSelected[tab] = true;
			resourceVault.startAnimation(slideUpAnimation);
		}
		// showList is 0 only when the panel was just closed; otherwise the list gets the tab's
		// adapter. Index 2 sets no adapter.
		if (showList != 0) {
			if (tab == 0) {
				MirrorScrapbookActivity.this.resourceList.setAdapter(MirrorScrapbookActivity.this.backgroundAdapter);
			} else if (tab == 1) {
				MirrorScrapbookActivity.this.resourceList.setAdapter(MirrorScrapbookActivity.this.frameAdapter);
			} else if (tab == 3) {
				MirrorScrapbookActivity.this.resourceList.setAdapter(MirrorScrapbookActivity.this.ratioAdapter);
			}
			MirrorScrapbookActivity.this.resourceList.setHasFixedSize(true);
			MirrorScrapbookActivity.this.resourceList.setLayoutManager(new LinearLayoutManager(MirrorScrapbookActivity.this));
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MirrorScrapbookActivity.this);
			linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			// This manager replaces the one set just above.
			MirrorScrapbookActivity.this.resourceList.setLayoutManager(linearLayoutManager);
		}
	}

	/**
	 * Hides every photo's controls first so the capture of frame_layout shows only the picture.
	 * The bitmap travels through the static ImageHolder field, and finish closes this screen so
	 * back from the sticker screen does not return here.
	 */
	private void saveAndOpenSticker() {
		hideAllControls();
		ImageHolder.capturedBitmap = FontUtils.captureView((FrameLayout)findViewById(R.id.frame_layout));
		startActivity(new Intent(this, MirrorStickerActivity.class));
		finish();
	}

	/**
	 * Children that are not ControlledImageView throw on the cast and are skipped by the empty
	 * catch.
	 */
	public void hideAllControls() {
		int childCount = MirrorScrapbookActivity.this.mainFrame.getChildCount();
		for (int i = 0; i < childCount; i++) {
			try {
				((ControlledImageView) MirrorScrapbookActivity.this.mainFrame.getChildAt(i)).setControlItemsHidden(true);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onBackgroundOptionSelected(int option) {
		// Option 0 opens the picker limited to one image under request code 4, which
		// onActivityResult turns into the background; option 1 shows the fixed back_8 drawable.
		if (option == 0 || option == 1) {
			if (option == 0) {
				Intent intent = new Intent(this, MirrorImagePickerActivity.class);
				intent.putExtra("max", 1);
				startActivityForResult(intent, 4);
				return;
			}
			if (option == 1) {
				backgroundView.setImageResource(R.drawable.back_8);
				return;
			}
			return;
		}
		try {
			// Options from 2 up map to drawable back_(option - 1), so option 2 shows back_1. An
			// OutOfMemoryError keeps the previous background.
			backgroundView.setImageResource(getResources().getIdentifier("back_" + String.valueOf(option - 1), "drawable", getPackageName()));
		} catch (OutOfMemoryError e) {
		}
	}

	@Override
	public void showBitmap(Bitmap bitmap) {
		try {
			((PhotoView) MirrorScrapbookActivity.this.mainFrame.getChildAt(MirrorScrapbookActivity.this.mainFrame.getChildCount() - 1)).setImageBitmap(bitmap);
		} catch (Exception e) {
		}
	}

	public void launchImagePicker(int requestCode) {
		Intent intent = new Intent(this, MirrorImagePickerActivity.class);
		// Asks only for the free slots: with 3 children on the board, the picker gets a max of 7.
		// The count covers every child of mainFrame, not just photos.
		intent.putExtra("max", this.maxPhotos - mainFrame.getChildCount());
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void applyRatio(int option) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Sizes use frameSize except option 2, which uses maxDimension; with frameSize 900, option 3
		// gives 900 x 600. Unknown options leave the layout unchanged.
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		if (option == 0) {
			layoutParams.height = frameSize;
			layoutParams.width = frameSize;
			photoFrame.setLayoutParams(layoutParams);
		} else if (option == 1) {
			layoutParams.height = frameSize / 2;
			layoutParams.width = frameSize;
			photoFrame.setLayoutParams(layoutParams);
		} else if (option == 2) {
			layoutParams.height = maxDimension;
			layoutParams.width = maxDimension / 2;
			photoFrame.setLayoutParams(layoutParams);
		} else if (option == 3) {
			layoutParams.width = frameSize;
			// Multiplying before dividing keeps integer precision. With frameSize 1000 this gives
			// 666, truncated, and option 8 gives 1400.
			layoutParams.height = (frameSize * 2) / 3;
			photoFrame.setLayoutParams(layoutParams);
		} else if (option == 4) {
			layoutParams.width = frameSize;
			layoutParams.height = (frameSize * 3) / 2;
			photoFrame.setLayoutParams(layoutParams);
		} else if (option == 5) {
			layoutParams.width = frameSize;
			layoutParams.height = (frameSize * 3) / 4;
			photoFrame.setLayoutParams(layoutParams);
	 	} else if (option == 6) {
			layoutParams.width = frameSize;
			layoutParams.height = (frameSize * 4) / 3;
			photoFrame.setLayoutParams(layoutParams);
		} else if (option == 7) {
			layoutParams.width = frameSize;
			layoutParams.height = (frameSize * 5) / 4;
			photoFrame.setLayoutParams(layoutParams);
		} else if (option == 8) {
			layoutParams.width = frameSize;
			layoutParams.height = (frameSize * 7) / 5;
			photoFrame.setLayoutParams(layoutParams);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // Code 2 adds picked photos, 3 closes this screen when data came back, and 4 sets the
    // background from the first picked path.
    if(resultCode == RESULT_OK) {
        if(requestCode == 2) {
            // Request 2 comes from the add-photo button through launchImagePicker; any result
            // other than RESULT_OK is ignored for every code.
            this.addPhotos(MirrorImagePickerActivity.selectedImages);
        	return;
        	}
        if(requestCode == 3) {
            if(intent != null) {
                this.finish();
            }
            return;
        	}
        if(requestCode == 4) {
            this.backgroundView.setImageURI(Uri.parse("file://" + MirrorImagePickerActivity.selectedImages.get(0)));
            return;
        	}
    	}
	}

	@Override
	public void onBackPressed() {
		// Back closes the open panel without animation and clears the tabs instead of leaving.
		if (resourceVault.getVisibility() == View.VISIBLE) {
			resourceVault.setVisibility(View.GONE);
			tabSelected = new boolean[4];
		} else
			super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		// Panel buttons map to tab indexes 0, 1 and 3, matching the adapter choice in
		// toggleResourcePanel.
		switch (view.getId()) {
			case R.id.btn_change_bg:
				toggleResourcePanel(0);
				return;
			case R.id.btn_change_frame:
				toggleResourcePanel(1);
				return;
			case R.id.btn_change_ratio:
				toggleResourcePanel(3);
				return;
			case R.id.btn_change_pic:
				hideAllControls();
				launchImagePicker(2);
				return;
			case R.id.img_back:
				finish();
				return;
			case R.id.btn_save:
				hideAllControls();
				saveAndOpenSticker();
				return;
			case R.id.btn_change_filter:
				int childCount = MirrorScrapbookActivity.this.mainFrame.getChildCount();
				// Opens the filter screen for every child whose isChosen() is true, passing its
				// bitmap through the static filterBitmap. Children that are not PhotoView fail the
				// cast and are skipped.
				for (int i = 0; i < childCount; i++) {
					try {
						PhotoView photoView = (PhotoView) MirrorScrapbookActivity.this.mainFrame.getChildAt(i);
						if (photoView.isChosen()) {
							filterBitmap = photoView.getImageBitmap();
							Intent intent = new Intent(this, MirrorImageFilterActivity.class);
							intent.putExtra("img", "Scrap");
							startActivity(intent);
						}
					} catch (Exception e) {
					}
				}
				return;
			case R.id.btn_change_delete:
				int childCount2 = MirrorScrapbookActivity.this.mainFrame.getChildCount();
				// Checks each child counted before the loop and deletes those whose isChosen() is
				// true; children that are not PhotoView are skipped.
				for (int i = 0; i < childCount2; i++) {
					try {
						if (((PhotoView) MirrorScrapbookActivity.this.mainFrame.getChildAt(i)).isChosen()) {
							((PhotoView) MirrorScrapbookActivity.this.mainFrame.getChildAt(i)).deletePhoto();
						}
					} catch (Exception e) {
					}
				}
				return;
			case R.id.btn_change_flip:
				int childCount3 = MirrorScrapbookActivity.this.mainFrame.getChildCount();
				// Flips every chosen photo the same way.
				for (int i = 0; i < childCount3; i++) {
					try {
						if (((PhotoView) MirrorScrapbookActivity.this.mainFrame.getChildAt(i)).isChosen()) {
							PhotoView photoView = (PhotoView) MirrorScrapbookActivity.this.mainFrame.getChildAt(i);
							photoView.flipPhoto();
						}
					} catch (Exception e) {
					}
				}
				return;
			default:
				return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps the screen on and goes full screen before setContentView inflates the layout.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_scrapbook);
	// A failure to find or load the ad view is swallowed so the editor still opens.
	try {
		AdRequest adRequest = new AdRequest.Builder().build();
		AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(adRequest);
	} catch (Exception e) {
	}
    this.context = this;
    // Assigns the picker's static list itself, not a copy, so removals here also change
    // MirrorImagePickerActivity.selectedImages.
    this.selectedUris = MirrorImagePickerActivity.selectedImages;
    this.photoCount = this.selectedUris.size();
    initViews();
    // Needs mainFrame, which initViews sets above.
    restorePhotoViews();
    // The list, adapters and animations must exist before any panel button or touch callback runs,
    // since toggleResourcePanel and onTouchCallback use them.
    this.resourceList = (RecyclerView) findViewById(R.id.res_recyclerview_);
    this.backgroundAdapter = new BackgroundAdapter(this, "3");
    this.frameAdapter = new FrameAdapter(this, "3");
    this.ratioAdapter = new RatioAdapter(this);
    this.slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
    this.slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
	}

	@Override
	public void onDeleteCallback(View view) {
		// The URI of any photo on the board is dropped, the topmost one included.
		if (mainFrame.indexOfChild(view) < photoCount) {
			// Removes by object, so only the first entry equal to the view's Uri tag is dropped;
			// photoCount then follows the new size.
			selectedUris.remove(view.getTag());
			photoCount = selectedUris.size();
		}
	}

	@Override
	public void onTouchCallback(View view) {
		// True for any photo below the topmost one. With photoCount 4, touching index 1 raises it,
		// while touching index 3 leaves the order and controls as they are.
		if (mainFrame.indexOfChild(view) < photoCount - 1) {
			hideAllControls();
			ControlledImageView controlledImageView = (ControlledImageView) view;
			controlledImageView.setControlItemsHidden(false);
			mainFrame.removeView(controlledImageView);
			try {
				// Removing the view first shifts later children down. Adding it at the end then puts
				// it on top of the other photos; with 4 photos it lands at index 3.
				mainFrame.addView(controlledImageView);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
		// Shows the edit and delete bar with the slide-up animation only when it is not already
		// visible.
		if (editDeleteLayout.getVisibility() != View.VISIBLE) {
			editDeleteLayout.setVisibility(View.VISIBLE);
			editDeleteLayout.startAnimation(slideUpAnimation);
		}
	}
}
