/*
 * Shows one bitmap in two touch views and turns the left view about its Y axis so it shows a
 * mirror image. Each view gets a callback that runs the other view's setZoom, and showBitmap later
 * swaps the image in both views.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressLint("NewApi")
public class Collage2Fragment extends Fragment implements BitmapReceiver{
	/**
	 * topImage holds the leftImage view and bottomImage holds the rightImage view. Both stay null
	 * until onCreateView runs, so showBitmap must not be called before it.
	 */
	TouchImageViewState topImage, bottomImage;

	@Override
	public void showBitmap(Bitmap bitmap) {
		topImage.setImageBitmap(bitmap);
		bottomImage.setImageBitmap(bitmap);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.mirror_collage2, container,
				false);
		topImage = (TouchImageViewState)rootView.findViewById(R.id.leftImage);
		bottomImage = (TouchImageViewState) rootView.findViewById(R.id.rightImage);
		topImage.setImageBitmap(MirrorOptionsActivity.processedBitmap);
		bottomImage.setImageBitmap(MirrorOptionsActivity.processedBitmap);
		// Mirror the left image by toggling its Y rotation
		boolean flip = topImage.getRotationY() == -180;
		// A view at 0 ends at -180, and one already at -180 goes back to 0. Only the view is
		// turned; the bitmap is left as it is.
		topImage.setRotationY(flip ? 0 : -180);
		topImage.setOnTouchImageViewListener(new Collage2SyncBottomZoom(this));
		bottomImage.setOnTouchImageViewListener(new Collage2SyncTopZoom(this));
		return rootView;
	}
   
}
