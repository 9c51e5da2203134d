/*
 * Each label's position indexes a 4x5 colour matrix in MATRICES. GPUImage applies that matrix to a
 * 60 dp thumbnail when the entry is bound and to the full base picture when the entry is tapped.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import jp.co.cyberagent.android.gpuimage.ColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Colour filters, each shown on a thumbnail of the given picture; a tap renders it from the
 * filter screen's base picture and hands the result to the activity.
 */
class FilterAdapter extends LabelAdapter {
	/**
	 * Rows in Android ColorMatrix form: 20 values, one row each for R, G, B and A, each row four
	 * multipliers and an added offset in 0..255. They are kept in label order. Example: the
	 * Negative row maps red 40 to -40 + 255 = 215.
	 */
	static final float[][] MATRICES = {
			{ 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0 },
			{ 0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0 },
			{ 0.39f, 0.77f, 0.19f, 0, 0, 0.35f, 0.69f, 0.17f, 0, 0, 0.27f, 0.53f, 0.13f, 0, 0, 0, 0, 0, 1, 0 },
			{ -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0 },
			{ 0.9f, 0, 0, 0, 0, 0, 1, 0, 0, 10, 0, 0, 1.2f, 0, 30, 0, 0, 0, 1, 0 },
			{ 1.2f, 0, 0, 0, 20, 0, 1.05f, 0, 0, 10, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0 },
			{ 1, 0, 0, 0, 40, 0, 0.8f, 0, 0, 0, 0, 0, 0.9f, 0, 20, 0, 0, 0, 1, 0 } };
	final BitmapReceiver receiver;
	final Bitmap thumbnail;

	FilterAdapter(Activity activity, Bitmap bitmap) {
		super(new String[] { "Original", "Grey", "Sepia", "Negative", "Cool", "Warm", "Rose" });
		this.receiver = (BitmapReceiver) activity;
		int size = DpUtil.dpToPx(activity, 60);
		// The thumbnail is 60 dp wide and keeps the picture's aspect. Example: 60 dp at density 2
		// is 120 px, so an 800x600 picture gives 120 * 600 / 800 = 90, a 120x90 thumbnail. With no
		// bitmap, entries show no picture.
		this.thumbnail = bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, size, size * bitmap.getHeight() / bitmap.getWidth(), true);
	}

	static Bitmap apply(Bitmap bitmap, int position) {
		final ColorMatrix matrix = new ColorMatrix(MATRICES[position]);
		GPUImage gpuImage = new GPUImage(null);
		gpuImage.setFilter(new ColorMatrixFilter() {
			@Override
			public ColorMatrix matrix() {
				return matrix;
			}
		});
		return gpuImage.getBitmapWithFilterApplied(bitmap);
	}

	@Override
	public void onBindViewHolder(ItemHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		if (thumbnail != null) {
			TextView item = (TextView) holder.itemView;
			// Every bind renders the thumbnail through GPUImage again, so scrolling runs the
			// filter again for each entry that comes into view.
			item.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(item.getResources(), apply(thumbnail, position)), null, null);
		}
	}

	@Override
	void onItemClick(View item, int position) {
		receiver.showBitmap(apply(MirrorImageFilterActivity.baseBitmap, position));
	}
}
