package selviria.mirrorphoto.threedmirrorphoto;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A TouchImageViewState for the horizontally mirrored collages (MirrorCollage13Fragment, MirrorCollage14Fragment); it adds nothing.
 */
public class TouchImageViewStateHoriz extends TouchImageViewState {

	public TouchImageViewStateHoriz(Context context) {
		super(context);
	}

	public TouchImageViewStateHoriz(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
