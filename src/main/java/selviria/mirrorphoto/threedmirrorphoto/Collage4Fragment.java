/*
 * Puts the unchanged MirrorOptionsActivity.processedBitmap into both touch views of the
 * mirror_collage4 layout. It cross-wires their callbacks so each view's callback runs the other
 * view's setZoom. showBitmap puts a new bitmap into both views.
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
public class Collage4Fragment extends Fragment implements BitmapReceiver{
	/**
	 * Both fields are null until onCreateView assigns them, and showBitmap relies on that having
	 * happened.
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

		View rootView = inflater.inflate(R.layout.mirror_collage4, container,
				false);
		topImage = (TouchImageViewState)rootView.findViewById(R.id.topImage);
		bottomImage = (TouchImageViewState) rootView.findViewById(R.id.bottomImage);
		topImage.setImageBitmap(MirrorOptionsActivity.processedBitmap);
		bottomImage.setImageBitmap(MirrorOptionsActivity.processedBitmap);
		topImage.setOnTouchImageViewListener(new Collage4SyncBottomZoom(this));
		bottomImage.setOnTouchImageViewListener(new Collage4SyncTopZoom(this));
		return rootView;
	}
}
