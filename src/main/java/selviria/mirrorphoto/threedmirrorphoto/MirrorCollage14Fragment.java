/*
 * Joins the left-right mirror of the source with the source, mirror first, and shows the result in
 * two TouchImageViewStateHoriz views. onCreateView builds the image from
 * MirrorOptionsActivity.processedBitmap and wires Collage14SyncBottomZoom to the top view and
 * Collage14SyncTopZoom to the bottom, each running the other view's setZoom. showBitmap rebuilds
 * the join for a new bitmap.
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
public class MirrorCollage14Fragment extends Fragment implements BitmapReceiver{
	TouchImageViewStateHoriz topImage, bottomImage;

	/**
	 * Returns a same-size mirrored copy: HORIZONTAL on a 100x50 source moves column 0 to column
	 * 99. A null direction keeps the identity matrix and returns an unflipped copy.
	 */
	public static Bitmap flipBitmap(Bitmap source, MirrorCollage14Direction direction) {
		Matrix matrix = new Matrix();
		if (direction == MirrorCollage14Direction.HORIZONTAL)
			matrix.preScale(-1, 1);
		else if (direction == MirrorCollage14Direction.VERTICAL)
			matrix.preScale(1, -1);
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
				source.getHeight(), matrix, true);
	}
	
	@Override
	public void showBitmap(Bitmap bitmap) {
		// As on first build, both views get the same mirror-first join.
		Bitmap b = flipBitmap(bitmap, MirrorCollage14Direction.HORIZONTAL);
		// Reversing these arguments would give MirrorCollage13Fragment's source-first order
		// instead.
		b=FontUtils.joinBitmaps(b, bitmap);
		topImage.setImageBitmap(b);
		bottomImage.setImageBitmap(b);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.mirror_collage14, container,
				false);
		topImage = (TouchImageViewStateHoriz)rootView.findViewById(R.id.topImage);
		// Both views are assigned here, and showBitmap relies on them being set.
		bottomImage = (TouchImageViewStateHoriz) rootView.findViewById(R.id.bottomImage);
		
		Bitmap b = flipBitmap(MirrorOptionsActivity.processedBitmap, MirrorCollage14Direction.HORIZONTAL);
		// The mirror comes first here, the same order that showBitmap uses.
		b=FontUtils.joinBitmaps(b, MirrorOptionsActivity.processedBitmap);
		topImage.setImageBitmap(b);
		bottomImage.setImageBitmap(b);
		topImage.setOnTouchImageViewListener(new Collage14SyncBottomZoom(this));
		bottomImage.setOnTouchImageViewListener(new Collage14SyncTopZoom(this));
		return rootView;
	}
}
