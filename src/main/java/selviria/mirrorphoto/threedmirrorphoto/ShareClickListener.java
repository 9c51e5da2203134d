/*
 * Shares the picture currently shown in the gallery's view flipper through the system chooser,
 * taking its file path from the shown view's tag.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class ShareClickListener implements View.OnClickListener {
	final MirrorGalleryActivity f;

	ShareClickListener(final MirrorGalleryActivity activity) {
		this.f = activity;
	}

	@Override
	public void onClick(View view) {
		View shown = this.f.viewFlipper.getCurrentView();
		// With no current view there is nothing to share, so the tap does nothing.
		if (shown == null) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		// The tag must be a String path, or the cast throws ClassCastException.
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File((String) shown.getTag())));
		this.f.startActivity(Intent.createChooser(intent, "Share"));
	}
}
