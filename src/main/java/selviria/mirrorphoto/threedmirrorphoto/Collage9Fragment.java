/*
 * Loads MirrorOptionsActivity.processedBitmap into two TouchImageViewStateNine views. It attaches
 * Collage9SyncBottomZoom to the top view and Collage9SyncTopZoom to the bottom, so a callback from
 * either view runs the other's setZoom. showBitmap puts the same unaltered bitmap into both views.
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
public class Collage9Fragment extends Fragment implements BitmapReceiver{
	/**
	 * Both fields are assigned in onCreateView, and showBitmap would fail on null if called
	 * earlier.
	 */
	TouchImageViewStateNine topImage, bottomImage;

	@Override
	public void showBitmap(Bitmap bitmap) {
		topImage.setImageBitmap(bitmap);
		bottomImage.setImageBitmap(bitmap);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.mirror_collage9, container,
				false);
		topImage = (TouchImageViewStateNine)rootView.findViewById(R.id.topImage);
		bottomImage = (TouchImageViewStateNine) rootView.findViewById(R.id.bottomImage);
		topImage.setImageBitmap(MirrorOptionsActivity.processedBitmap);
		bottomImage.setImageBitmap(MirrorOptionsActivity.processedBitmap);
		topImage.setOnTouchImageViewListener(new Collage9SyncBottomZoom(this));
		bottomImage.setOnTouchImageViewListener(new Collage9SyncTopZoom(this));
		return rootView;
	}
}
