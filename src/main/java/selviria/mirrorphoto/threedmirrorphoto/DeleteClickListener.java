/*
 * Removes the flipper's current picture from storage, from the media index and from the screen,
 * and shows the empty message once none remain.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.view.View;

import java.io.File;

/**
 * Deletes the shown picture's file and MediaStore row and drops its view.
 */
class DeleteClickListener implements View.OnClickListener {
	final MirrorGalleryActivity f;

	DeleteClickListener(final MirrorGalleryActivity activity) {
		this.f = activity;
	}

	@Override
	public void onClick(View view) {
		View shown = this.f.viewFlipper.getCurrentView();
		if (shown == null) {
			return;
		}
		// Each flipper child's tag holds its file path as a String.
		File file = new File((String) shown.getTag());
		file.delete();
		MirrorGalleryActivity.deleteFromMediaStore(this.f.getContentResolver(), file);
		this.f.viewFlipper.removeView(shown);
		if (this.f.viewFlipper.getChildCount() == 0) {
			this.f.findViewById(R.id.tv_msg).setVisibility(View.VISIBLE);
		}
	}
}
