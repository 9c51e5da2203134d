package selviria.mirrorphoto.threedmirrorphoto;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture is fitted centred, then dragged with one finger and pinch-zoomed
 * (1 to 5 times the fit) with two. Zoom and position are kept relative to the image, so
 * setZoom can copy them to a view of another size.
 */
public class TouchImageViewState extends ImageView {
	private static final float MIN_ZOOM = 1f, MAX_ZOOM = 5f;

	private Matrix matrix;
	private ScaleGestureDetector scaleDetector;
	private ZoomDoneCallback listener;
	/** Factor on top of the fitted scale. */
	private float zoom = 1f;
	/** The image point shown at the view centre, as a fraction of the image width and height. */
	private float centerX = 0.5f, centerY = 0.5f;
	private float fitScale;
	private float lastX, lastY;

	public TouchImageViewState(Context context) {
		super(context);
		init(context);
	}

	public TouchImageViewState(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		matrix = new Matrix();
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						zoomAround(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
						return true;
					}
				});
		scaleDetector.setQuickScaleEnabled(false);
		updateMatrix();
	}

	public void setOnTouchImageViewListener(ZoomDoneCallback l) {
		listener = l;
	}

	/** Takes over the zoom and position of other without calling this view's listener. */
	public void setZoom(TouchImageViewState other) {
		zoom = other.zoom;
		centerX = other.centerX;
		centerY = other.centerY;
		updateMatrix();
	}

	public float getCurrentZoom() {
		return zoom;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		updateMatrix();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateMatrix();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);

		int action = event.getActionMasked();
		int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		float sumX = 0, sumY = 0;
		int n = 0;
		for (int i = 0; i < event.getPointerCount(); i++) {
			if (i == skip)
				continue;
			sumX += event.getX(i);
			sumY += event.getY(i);
			n++;
		}
		float x = sumX / n, y = sumY / n;
		if (action == MotionEvent.ACTION_MOVE && fitScale > 0) {
			centerX -= (x - lastX) / scaledWidth();
			centerY -= (y - lastY) / scaledHeight();
			updateMatrix();
		}
		lastX = x;
		lastY = y;

		if (listener != null)
			listener.syncZoom();
		return true;
	}

	private void zoomAround(float factor, float focusX, float focusY) {
		if (fitScale <= 0)
			return;
		float fx = focusX - getPaddingLeft() - contentWidth() / 2f;
		float fy = focusY - getPaddingTop() - contentHeight() / 2f;
		float oldWidth = scaledWidth(), oldHeight = scaledHeight();
		zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom * factor));
		centerX += fx / oldWidth - fx / scaledWidth();
		centerY += fy / oldHeight - fy / scaledHeight();
		updateMatrix();
	}

	/** Fits the drawable, clamps the position to the view and applies both to the image matrix. */
	private void updateMatrix() {
		Drawable d = getDrawable();
		int vw = contentWidth(), vh = contentHeight();
		if (matrix == null || d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0
				|| vw <= 0 || vh <= 0) {
			fitScale = 0;
			return;
		}
		fitScale = Math.min((float) vw / d.getIntrinsicWidth(), (float) vh / d.getIntrinsicHeight());
		float iw = scaledWidth(), ih = scaledHeight();
		centerX = clampCenter(centerX, vw, iw);
		centerY = clampCenter(centerY, vh, ih);
		matrix.setScale(fitScale * zoom, fitScale * zoom);
		matrix.postTranslate(vw / 2f - centerX * iw, vh / 2f - centerY * ih);
		setImageMatrix(matrix);
	}

	private static float clampCenter(float center, int viewSize, float imageSize) {
		float half = viewSize / 2f / imageSize;
		if (half >= 0.5f)
			return 0.5f;
		return Math.max(half, Math.min(1 - half, center));
	}

	private float scaledWidth() {
		return getDrawable().getIntrinsicWidth() * fitScale * zoom;
	}

	private float scaledHeight() {
		return getDrawable().getIntrinsicHeight() * fitScale * zoom;
	}

	private int contentWidth() {
		return getWidth() - getPaddingLeft() - getPaddingRight();
	}

	private int contentHeight() {
		return getHeight() - getPaddingTop() - getPaddingBottom();
	}
}
