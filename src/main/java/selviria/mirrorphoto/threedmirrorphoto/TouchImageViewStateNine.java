package selviria.mirrorphoto.threedmirrorphoto;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A TouchImageViewState for the Collage9Fragment layout; it adds nothing.
 */
public class TouchImageViewStateNine extends TouchImageViewState {

	public TouchImageViewStateNine(Context context) {
		super(context);
	}

	public TouchImageViewStateNine(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
