/*
 * Keeps one bitmap and one Matrix that maps bitmap pixels to view pixels, and drawing, hit testing
 * and the frame all go through that matrix. fitIfNeeded sets the matrix lazily once the view has a
 * size, and touch moves then post translate, scale and rotate steps onto it. A down touch outside
 * the drawn photo is declined so that views beneath can take it, while a down on it marks this
 * photo chosen and reports to the TouchCallback. The restart flag skips one move after a finger
 * joins or leaves, so the gesture's reference points are reset instead of jumping.
 */
package selviria.mirrorphoto.threedmirrorphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A photo on the scrapbook board that can be dragged with one finger and scaled and turned with
 * two. The chosen photo shows a frame around it.
 */
public class ControlledImageView extends View {
	private Bitmap bitmap;
	private final Matrix matrix = new Matrix();
	/**
	 * Reused by isOnPhoto to map touch points back into bitmap pixels.
	 */
	private final Matrix inverse = new Matrix();
	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path framePath = new Path();
	/**
	 * The four bitmap corners in view space, as x,y pairs, refilled on each draw that shows the
	 * frame.
	 */
	private final float[] corners = new float[8];
	private boolean controlsShown;
	/**
	 * False until fitIfNeeded has set the starting matrix; setImageBitmap clears it for a null
	 * bitmap or one of another size, so the next draw fits again.
	 */
	private boolean fitted;
	private TouchCallback callback;
	private float lastX;
	private float lastY;
	/**
	 * Finger spacing and angle in degrees at the previous move; both are zero after a one-finger
	 * move.
	 */
	private float lastDistance;
	private float lastAngle;
	/**
	 * Set when a pointer goes down or up, so the next move only records positions.
	 */
	private boolean restart;

	public ControlledImageView(Context context) {
		this(context, null);
	}

	public ControlledImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setColor(Color.rgb(0, 170, 255));
		framePaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
		// Only when no params were given, so the view fills its parent and its touch area spans
		// the whole board.
		if (getLayoutParams() == null) {
			setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	public void setImageBitmap(Bitmap newBitmap) {
		if (bitmap == null || newBitmap == null || bitmap.getWidth() != newBitmap.getWidth() || bitmap.getHeight() != newBitmap.getHeight()) {
			fitted = false;
		}
		bitmap = newBitmap;
		invalidate();
	}

	public Bitmap getImageBitmap() {
		return bitmap;
	}

	public void setCallbackListener(TouchCallback callback) {
		this.callback = callback;
	}

	public void setControlItemsHidden(boolean hidden) {
		controlsShown = !hidden;
		invalidate();
	}

	/** Returns true while the controls show, that is while this is the chosen photo. */
	public boolean isChosen() {
		return controlsShown;
	}

	public void flipPhoto() {
		if (bitmap == null) {
			return;
		}
		// Swaps the bitmap without touching fitted, so the matrix keeps the photo where it is.
		bitmap = Collage5Fragment.flipBitmap(bitmap, Collage5Direction.HORIZONTAL);
		invalidate();
	}

	/**
	 * The callback runs before the view leaves its parent, while getParent still returns it.
	 */
	public void deletePhoto() {
		if (callback != null) {
			callback.onDeleteCallback(this);
		}
		if (getParent() instanceof ViewGroup) {
			((ViewGroup) getParent()).removeView(this);
		}
	}

	private void fitIfNeeded() {
		if (fitted || bitmap == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		// Fits the longer bitmap side to half the view's shorter side and centres it. Example: a
		// 1000x500 view and a 2000x1000 bitmap give 500 / 2 / 2000 = 0.125, a 250x125 image at
		// offset (375, 187.5).
		float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight());
		matrix.setScale(scale, scale);
		matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
		fitted = true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Moves a fitted photo by half the size change so it keeps its place relative to the
		// view's centre.
		if (fitted) {
			matrix.postTranslate((w - oldw) / 2f, (h - oldh) / 2f);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Fitting waits until here because the view's size is only known after layout; until then
		// nothing is drawn.
		fitIfNeeded();
		if (bitmap == null || !fitted) {
			return;
		}
		canvas.drawBitmap(bitmap, matrix, bitmapPaint);
		if (controlsShown) {
			float w = bitmap.getWidth();
			float h = bitmap.getHeight();
			float[] src = {0, 0, w, 0, w, h, 0, h};
			// The frame follows the matrix's rotation and scale, so it is a path through the
			// mapped corners rather than a rectangle.
			matrix.mapPoints(corners, src);
			framePath.reset();
			framePath.moveTo(corners[0], corners[1]);
			framePath.lineTo(corners[2], corners[3]);
			framePath.lineTo(corners[4], corners[5]);
			framePath.lineTo(corners[6], corners[7]);
			framePath.close();
			canvas.drawPath(framePath, framePaint);
		}
	}

	private boolean isOnPhoto(float x, float y) {
		// A matrix that cannot be inverted counts as a miss.
		if (bitmap == null || !fitted || !matrix.invert(inverse)) {
			return false;
		}
		float[] point = {x, y};
		inverse.mapPoints(point);
		// Tested in bitmap pixels with edges included, so a rotated photo is hit only on its own
		// area, not on its bounding box.
		return point[0] >= 0 && point[0] <= bitmap.getWidth() && point[1] >= 0 && point[1] <= bitmap.getHeight();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Fits here too, since a touch can arrive before the first draw.
			fitIfNeeded();
			if (!isOnPhoto(event.getX(), event.getY())) {
				// Returning false declines the whole gesture, so the parent or a view beneath gets
				// it and the later moves do not come here.
				return false;
			}
			lastX = event.getX();
			lastY = event.getY();
			restart = false;
			setControlItemsHidden(false);
			if (callback != null) {
				callback.onTouchCallback(this);
			}
			return true;
		// The set of pointers changed, so the stored centre, spacing and angle no longer match and
		// the next move resets them.
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			restart = true;
			return true;
		case MotionEvent.ACTION_MOVE:
			boolean pinch = event.getPointerCount() >= 2;
			// With two or more fingers the midpoint of the first two drives the drag, so drag,
			// scale and turn share one pivot.
			float x = pinch ? (event.getX(0) + event.getX(1)) / 2f : event.getX();
			float y = pinch ? (event.getY(0) + event.getY(1)) / 2f : event.getY();
			float dist = pinch ? distance(event) : 0;
			float ang = pinch ? angle(event) : 0;
			if (!restart) {
				matrix.postTranslate(x - lastX, y - lastY);
				// Scaling needs both spacings over 10 pixels: lastDistance is 0 after a one-finger
				// move, and tiny spacings give wild ratios. Example: a spacing of 100 and then 120
				// scales by 1.2 about the midpoint.
				if (pinch && lastDistance > 10f && dist > 10f) {
					matrix.postScale(dist / lastDistance, dist / lastDistance, x, y);
					matrix.postRotate(ang - lastAngle, x, y);
				}
				invalidate();
			}
			restart = false;
			lastX = x;
			lastY = y;
			lastDistance = dist;
			lastAngle = ang;
			return true;
		// Other actions, such as up and cancel, change nothing but are still consumed.
		default:
			return true;
		}
	}

	private static float distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}

	/**
	 * Angle of the line from finger 0 to finger 1, in degrees from -180 to 180; with y pointing
	 * down this grows clockwise, the same way postRotate turns.
	 */
	private static float angle(MotionEvent event) {
		return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
	}
}
