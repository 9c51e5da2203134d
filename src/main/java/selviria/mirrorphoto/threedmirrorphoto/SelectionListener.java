package selviria.mirrorphoto.threedmirrorphoto;

import android.net.Uri;
import android.view.View;

/**
 * A tap on a picked picture removes it; each item view's tag is its Uri.
 */
class SelectionListener implements View.OnClickListener {
	final MirrorImagePickerActivity f;

	SelectionListener(final MirrorImagePickerActivity activity) {
		this.f = activity;
	}

	@Override
	public void onClick(View view) {
		this.f.removeImage((Uri) view.getTag());
	}
}
