/*
 * Lets a Fresco image be pinched, dragged and double-tapped by keeping one Matrix that onDraw
 * applies to the canvas before the base view draws. Both gesture detectors get every touch from
 * onTouchEvent, and their callbacks change the matrix and then call keepInBounds. keepInBounds
 * clamps the translation and invalidates so the change is drawn. The scale is read back from the
 * matrix itself, so the matrix is the only zoom state.
 */
package com.zalmelio.connotations.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A Fresco image that zooms: pinch to scale (1x to 4x), drag to move a zoomed image, double tap to
 * switch between 1x and 2x. While zoomed it keeps the touches from the pager around it.
 */
public class ZoomableDraweeView extends SimpleDraweeView {

    /**
     * Upper zoom bound. The lower bound of 1 is built into the clamp in onScale.
     */
    private static final float MAX_SCALE = 4f;
    private final Matrix matrix = new Matrix();
    /**
     * Scratch buffer for Matrix.getValues, shared by getScale and keepInBounds; each reads it
     * straight after filling it.
     */
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomableDraweeView(Context context) {
        super(context);
        init(context);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Clamps the factor so that scale times factor stays within 1 to 4. At scale 3 a
                // raw factor of 1.5 becomes 4/3, so the zoom ends at exactly 4.
                factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, factor));
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInBounds();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x there is nothing to pan, so returning false leaves the drag unhandled.
                if (getScale() <= 1f) {
                    return false;
                }
                matrix.postTranslate(-distanceX, -distanceY);
                keepInBounds();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getScale() > 1f) {
                    matrix.reset();
                } else {
                    matrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                keepInBounds();
                return true;
            }
        });
    }

    public float getScale() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Moves the zoomed image so that it always covers the view.
     */
    private void keepInBounds() {
        matrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        // At scale s the image is width·s wide, so its left edge may range from width − width·s up
        // to 0. With width 1000 and s 2 that is −1000 to 0, and a translation of 200 gets dx =
        // −200. At 1x both bounds are 0, which pins the image in place.
        float minX = getWidth() - getWidth() * scale;
        float minY = getHeight() - getHeight() * scale;
        float dx = Math.max(minX, Math.min(0, values[Matrix.MTRANS_X])) - values[Matrix.MTRANS_X];
        float dy = Math.max(minY, Math.min(0, values[Matrix.MTRANS_Y])) - values[Matrix.MTRANS_Y];
        matrix.postTranslate(dx, dy);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed, or while two fingers are down for a pinch, the parent may not
            // intercept, so a pager around this view doesn't turn the gesture into a page swipe.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        }
        super.onTouchEvent(event);
        // Returning true keeps the rest of each gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring around the concat keeps the zoom transform from applying to
        // anything drawn on this canvas afterwards.
        int saveCount = canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
