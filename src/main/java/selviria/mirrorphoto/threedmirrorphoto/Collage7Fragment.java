/*
 * Joins the source with its left-right mirror, source first, and shows the result in both touch
 * views. The pipeline is the same as Collage5Fragment's apart from the layout it inflates.
 * onCreateView applies it to MirrorOptionsActivity.processedBitmap and wires each view's callback
 * to the other's setZoom. showBitmap applies it again to a new bitmap.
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
public class Collage7Fragment extends Fragment implements BitmapReceiver{
	TouchImageViewState topImage, bottomImage;

	/**
	 * Returns a new bitmap with the source's width and height. HORIZONTAL on a 100x50 source puts
	 * column 0 at column 99. A null direction leaves the matrix identity, so the copy is
	 * unflipped.
	 */
	public static Bitmap flipBitmap(Bitmap source, Collage7Direction direction) {
		Matrix matrix = new Matrix();
		if (direction == Collage7Direction.HORIZONTAL)
			matrix.preScale(-1, 1);
		else if (direction == Collage7Direction.VERTICAL)
			matrix.preScale(1, -1);
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
				source.getHeight(), matrix, true);
	}
	
	@Override
	public void showBitmap(Bitmap bitmap) {
		Bitmap b=flipBitmap(bitmap, Collage7Direction.HORIZONTAL);
		// The order is source then mirror, and it matches the join in onCreateView. Reversing it
		// changes which copy comes first.
		b=FontUtils.joinBitmaps(bitmap, b);
		topImage.setImageBitmap(b);
		bottomImage.setImageBitmap(b);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.mirror_collage7, container,
				false);
		topImage = (TouchImageViewState)rootView.findViewById(R.id.topImage);
		// showBitmap writes into these two fields, so it needs this method to have run first.
		bottomImage = (TouchImageViewState) rootView.findViewById(R.id.bottomImage);
		Bitmap b=flipBitmap(MirrorOptionsActivity.processedBitmap, Collage7Direction.HORIZONTAL);
		b=FontUtils.joinBitmaps(MirrorOptionsActivity.processedBitmap, b);
		topImage.setImageBitmap(b);
		bottomImage.setImageBitmap(b);
		topImage.setOnTouchImageViewListener(new Collage7SyncBottomZoom(this));
		bottomImage.setOnTouchImageViewListener(new Collage7SyncTopZoom(this));
		return rootView;
	}
}
