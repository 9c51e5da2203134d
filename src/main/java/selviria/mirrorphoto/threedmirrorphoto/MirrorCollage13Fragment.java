/*
 * Joins the source with its left-right mirror, source first, and shows the result in two
 * TouchImageViewStateHoriz views. onCreateView builds the image from
 * MirrorOptionsActivity.processedBitmap, then attaches Collage13SyncBottomZoom to the top view and
 * Collage13SyncTopZoom to the bottom, so each callback runs the other view's setZoom. showBitmap
 * repeats the flip and join for a new bitmap and puts the result into both views.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressLint("NewApi")
public class MirrorCollage13Fragment extends Fragment implements BitmapReceiver{
	TouchImageViewStateHoriz topImage, bottomImage;

	/**
	 * Returns a new bitmap of the same size mirrored across the chosen axis. HORIZONTAL on a
	 * 100x50 source sends column 0 to column 99. A null direction leaves the matrix identity, so
	 * nothing is flipped.
	 */
	public static Bitmap flipBitmap(Bitmap source, MirrorCollage13Direction direction) {
		Matrix matrix = new Matrix();
		if (direction == MirrorCollage13Direction.HORIZONTAL)
			matrix.preScale(-1, 1);
		else if (direction == MirrorCollage13Direction.VERTICAL)
			matrix.preScale(1, -1);
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
				source.getHeight(), matrix, true);
	}
	
	@Override
	public void showBitmap(Bitmap bitmap) {
		Bitmap b = flipBitmap(bitmap, MirrorCollage13Direction.HORIZONTAL);
		// The source goes first and the mirror second, matching onCreateView.
		// MirrorCollage14Fragment uses the opposite order.
		b=FontUtils.joinBitmaps(bitmap, b);
		topImage.setImageBitmap(b);
		bottomImage.setImageBitmap(b);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.mirror_collage13, container,
				false);
		topImage = (TouchImageViewStateHoriz)rootView.findViewById(R.id.topImage);
		// Both views must exist before the join below is set on them, and before showBitmap is
		// called.
		bottomImage = (TouchImageViewStateHoriz) rootView.findViewById(R.id.bottomImage);
		
		Bitmap b = flipBitmap(MirrorOptionsActivity.processedBitmap, MirrorCollage13Direction.HORIZONTAL);
		b=FontUtils.joinBitmaps(MirrorOptionsActivity.processedBitmap, b);
		topImage.setImageBitmap(b);
		bottomImage.setImageBitmap(b);
		topImage.setOnTouchImageViewListener(new Collage13SyncBottomZoom(this));
		bottomImage.setOnTouchImageViewListener(new Collage13SyncTopZoom(this));
		return rootView;
	}
}
