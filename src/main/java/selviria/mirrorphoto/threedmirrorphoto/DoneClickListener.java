package selviria.mirrorphoto.threedmirrorphoto;

import android.app.Activity;
import android.view.View;

/**
 * Returns RESULT_OK when something was picked; with no picks the picker closes without a result.
 */
class DoneClickListener implements View.OnClickListener {
	final MirrorImagePickerActivity f;

	DoneClickListener(final MirrorImagePickerActivity activity) {
		this.f = activity;
	}

	@Override
	public void onClick(View view) {
		if (!MirrorImagePickerActivity.selectedImages.isEmpty()) {
			this.f.setResult(Activity.RESULT_OK);
		}
		this.f.finish();
	}
}
