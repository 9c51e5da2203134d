/*
 * Lets the user collect up to maxCount photos, where maxCount comes from the max extra. The
 * choices live in the public static selectedImages list, which onCreate resets, so the screen that
 * started the picker can read them afterwards. PhotoFragment fills the main area. addImage,
 * removeImage and isAlreadySelected keep the list, the horizontal strip of chosen photos, the
 * empty label and the count text in step.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class MirrorImagePickerActivity extends Activity {

	/**
	 * Raw list; addImage puts Uris into it, in the order they were chosen.
	 */
	public static ArrayList selectedImages;

	PhotoFragment photoFragment;
	private TextView countText;
	private TextView emptyView;
	private int maxCount = 1;
	private int minCount = 1;
	private RecyclerView selectedRecycler;
	private SelectedPhotosAdapter selectedAdapter;

	/**
	 * Needs selectedImages created and the views found first; onCreate does both before calling
	 * it.
	 */
	private void setupRecycler() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		selectedRecycler.setLayoutManager(layoutManager);
		selectedRecycler.addItemDecoration(new SpacingDecoration(DpUtil.dpToPx(this, 5), 0));
		selectedRecycler.setHasFixedSize(true);
		selectedAdapter = new SelectedPhotosAdapter(this);
		selectedAdapter.setSelectionListener(new SelectionListener(this));
		selectedAdapter.setPhotos(selectedImages);
		selectedRecycler.setAdapter(selectedAdapter);
		if (selectedImages.size() >= 1) {
			emptyView.setVisibility(View.GONE);
		}
	}

	private void updateCountText() {
		// Shows the chosen count over the maximum, so 3 chosen out of 10 reads 3/10.
		countText.setText(selectedImages.size() + "/" + maxCount);
	}

	public void addImage(Uri uri) {
		// At the limit, a toast naming maxCount is shown and nothing is added. No duplicate check
		// is made here; isAlreadySelected is a separate call.
		if (selectedImages.size() == maxCount) {
			Toast.makeText(this, String.format(getResources().getString(R.string.max_count_msg), maxCount), Toast.LENGTH_SHORT)
					.show();
			return;
		}
		selectedImages.add(uri);
		selectedAdapter.setPhotos(selectedImages);
		if (selectedImages.size() >= 1) {
			emptyView.setVisibility(View.GONE);
		}
		// Scrolls the strip so the photo just added is in view.
		selectedRecycler.scrollToPosition(selectedAdapter.getItemCount() - 1);
		updateCountText();
	}

	public void removeImage(Uri uri) {
		// Removes the first equal entry; an absent uri leaves the list unchanged. The fragment's
		// static photo adapter is then notified so its grid redraws.
		selectedImages.remove(uri);
		selectedAdapter.setPhotos(selectedImages);
		if (selectedImages.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		}
		PhotoFragment.photoAdapter.notifyDataSetChanged();
		updateCountText();
	}

	public boolean isAlreadySelected(Uri uri) {
		boolean exist = selectedImages.contains(uri);
		if (exist) {
			Toast.makeText(this, getResources().getString(R.string.already_selcted), Toast.LENGTH_SHORT).show();
		}
		return exist;
	}

	@Override
	public void onBackPressed() {
		// The fragment gets to step back first; the activity closes only when it cannot.
		if (photoFragment.canGoBack()) {
			photoFragment.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_image_picker);

		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			((AdView) findViewById(R.id.adView)).loadAd(adRequest);
		} catch (Exception e) {
		}

		// This line requires extras. With no max key, getInt gives 0; the empty list's size
		// already equals 0, so addImage turns down every photo.
		this.maxCount = getIntent().getExtras().getInt("max");
		selectedImages = new ArrayList();
		((TextView) findViewById(R.id.txt)).setTypeface(FontUtils.getTypeface(this));
		this.emptyView = (TextView) findViewById(R.id.selected_photos_empty);
		this.countText = (TextView) findViewById(R.id.txt_count);
		updateCountText();
		this.selectedRecycler = (RecyclerView) findViewById(R.id.rc_selected_photos);
		setupRecycler();
		this.photoFragment = new PhotoFragment();
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.replace(R.id.frame_container, this.photoFragment);
		transaction.commit();

		findViewById(R.id.layout_done).setOnClickListener(new DoneClickListener(this));
		findViewById(R.id.icon_toolbar).setOnClickListener(new BackToolbarListener(this));

	}
}
