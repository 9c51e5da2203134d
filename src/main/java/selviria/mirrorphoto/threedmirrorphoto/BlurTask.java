package selviria.mirrorphoto.threedmirrorphoto;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

/**
 * Blurs the filter screen's base picture in the background, more for a higher progress, by
 * shrinking it and scaling it back up with filtering.
 */
class BlurTask extends AsyncTask<Void, Void, Bitmap> {
	final MirrorImageFilterActivity f;
	final int progress;

	BlurTask(final MirrorImageFilterActivity activity, int progress) {
		this.f = activity;
		this.progress = progress;
	}

	@Override
	protected void onPreExecute() {
		this.f.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		Bitmap base = MirrorImageFilterActivity.baseBitmap;
		float factor = 1f + progress / 5f;
		Bitmap small = Bitmap.createScaledBitmap(base, Math.max(1, Math.round(base.getWidth() / factor)), Math.max(1, Math.round(base.getHeight() / factor)), true);
		return Bitmap.createScaledBitmap(small, base.getWidth(), base.getHeight(), true);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		this.f.progressBar.setVisibility(View.GONE);
		this.f.showBitmap(result);
	}
}
