/*
 * Keeps its own copy of the picked Uris and shows each one as a 60dp square, centre-cropped
 * thumbnail in a RecyclerView. setPhotos replaces the whole list and redraws. Each bound view gets
 * the picture's Uri as its tag and the listener that is set at bind time, which is how that
 * listener learns which picture was tapped, so setSelectionListener belongs before the rows are
 * bound.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked pictures, as a row of thumbnails; a tap on one goes to the selection listener.
 */
class SelectedPhotosAdapter extends RecyclerView.Adapter<ItemHolder> {
	final Context context;
	private List<Uri> photos = new ArrayList<Uri>();
	private View.OnClickListener selectionListener;

	SelectedPhotosAdapter(Context context) {
		this.context = context;
	}

	void setPhotos(List<Uri> photos) {
		// Copying means later changes to the caller's list do not show here until setPhotos is
		// called again.
		this.photos = new ArrayList<Uri>(photos);
		notifyDataSetChanged();
	}

	void setSelectionListener(View.OnClickListener listener) {
		this.selectionListener = listener;
	}

	@Override
	public int getItemCount() {
		return photos.size();
	}

	@Override
	public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		int size = DpUtil.dpToPx(context, 60);
		ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return new ItemHolder(imageView);
	}

	@Override
	public void onBindViewHolder(ItemHolder holder, int position) {
		Uri uri = photos.get(position);
		ImageView imageView = (ImageView) holder.itemView;
		// The thumbnail is loaded again from the Uri's path on every bind.
		imageView.setImageBitmap(BitmapUtils.loadThumbnail(uri.getPath(), DpUtil.dpToPx(context, 60)));
		imageView.setTag(uri);
		imageView.setOnClickListener(selectionListener);
	}
}
