package selviria.mirrorphoto.threedmirrorphoto;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A photo placed on the scrapbook board.
 */
public class PhotoView extends ControlledImageView {

	public PhotoView(Context context) {
		super(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
