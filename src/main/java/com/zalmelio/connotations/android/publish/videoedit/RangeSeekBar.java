/*
 * Draws and drives a two-thumb range selector. Values map linearly to x across the view's width
 * less an inset on each side. onDraw dims what lies outside the selection and frames what lies
 * inside. onTouchEvent picks the nearer thumb on down, moves it on move and up, and reports
 * through the listener. The programmatic setters clamp values into range without notifying, while
 * dragging also keeps the thumbs at least minCutTime apart.
 */
package com.zalmelio.connotations.android.publish.videoedit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two thumbs over the thumbnail strip that choose a window between min and max (ms). The values
 * span the width less the strip's 35dp inset on each side; the thumbs never come closer than the
 * minimum cut time.
 */
public class RangeSeekBar extends View {

    public enum Thumb {MIN, MAX}

    public interface OnRangeSeekBarChangeListener {
        /**
         * action is the MotionEvent action that caused the call, and a cancel is reported as
         * ACTION_UP. isMin just repeats whether pressedThumb is MIN.
         */
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, Thumb pressedThumb);
    }

    private final long absoluteMin;
    private final long absoluteMax;
    private long selectedMin;
    private long selectedMax;
    /**
     * Minimum gap between the two values while dragging. It is 0 until setMin_cut_time is called,
     * and setSelectedMinValue and setSelectedMaxValue ignore it.
     */
    private long minCutTime;
    /**
     * When false, the listener hears only the down and the up, not each move.
     */
    private boolean notifyWhileDragging;
    private OnRangeSeekBarChangeListener listener;
    private Thumb pressedThumb;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int inset;
    private final int thumbWidth;
    private final int barHeight;

    public RangeSeekBar(Context context, long min, long max) {
        super(context);
        absoluteMin = min;
        absoluteMax = max;
        selectedMin = min;
        selectedMax = max;
        float density = context.getResources().getDisplayMetrics().density;
        // dp becomes px rounded to the nearest pixel: at density 3, 35dp is (int)(105 + 0.5) =
        // 105px.
        inset = (int) (35 * density + 0.5f);
        thumbWidth = (int) (12 * density + 0.5f);
        barHeight = (int) (55 * density + 0.5f);
    }

    public void setSelectedMinValue(long value) {
        selectedMin = clamp(value, absoluteMin, selectedMax);
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        selectedMax = clamp(value, selectedMin, absoluteMax);
        invalidate();
    }

    public long getSelectedMinValue() {
        return selectedMin;
    }

    public long getSelectedMaxValue() {
        return selectedMax;
    }

    public void setMin_cut_time(long minCutTime) {
        this.minCutTime = minCutTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the spec size whatever its mode, and height is always the fixed 55dp bar.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), barHeight);
    }

    private float valueToX(long value) {
        float span = getWidth() - 2 * inset;
        // Example: with width 1070, inset 105, min 0 and max 10000, the value 5000 lands at 105 +
        // 860 * 0.5 = 535. Math.max(1, ...) avoids dividing by zero when min equals max.
        return inset + span * (value - absoluteMin) / Math.max(1, absoluteMax - absoluteMin);
    }

    private long xToValue(float x) {
        // This is the inverse of valueToX. The span is floored at 1 because the width is 0 before
        // layout. An x inside the insets maps below min or above max, so callers must clamp.
        float span = Math.max(1, getWidth() - 2 * inset);
        return absoluteMin + (long) ((x - inset) / span * (absoluteMax - absoluteMin));
    }

    private static long clamp(long value, long low, long high) {
        return Math.max(low, Math.min(high, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = valueToX(selectedMin);
        float right = valueToX(selectedMax);
        int height = getHeight();
        // the parts left out are dimmed
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, left, height, paint);
        canvas.drawRect(right, 0, getWidth(), height, paint);
        paint.setColor(Color.WHITE);
        // The top and bottom borders are a quarter of a thumb thick. Each thumb is drawn outside
        // the selection: the min thumb to the left of left, the max thumb to the right of right.
        float line = thumbWidth / 4f;
        canvas.drawRect(left, 0, right, line, paint);
        canvas.drawRect(left, height - line, right, height, paint);
        canvas.drawRect(left - thumbWidth, 0, left, height, paint);
        canvas.drawRect(right, 0, right + thumbWidth, height, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = findThumb(x);
                if (pressedThumb == null) {
                    // A down away from both thumbs falls to View's default handling and leaves
                    // pressedThumb null, so the moves and the up that follow are ignored.
                    return super.onTouchEvent(event);
                }
                setPressed(true);
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while a thumb is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                notifyListener(MotionEvent.ACTION_DOWN);
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    moveThumb(x);
                    if (notifyWhileDragging) {
                        notifyListener(MotionEvent.ACTION_MOVE);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != null) {
                    // The release position is applied before notifying, so the listener sees the
                    // final values. pressedThumb is cleared only afterwards, so the listener still
                    // learns which thumb it was.
                    moveThumb(x);
                    setPressed(false);
                    notifyListener(MotionEvent.ACTION_UP);
                    pressedThumb = null;
                }
                break;
        }
        return true;
    }

    /**
     * The thumb whose side is within two thumb widths of x, the nearer one when both are.
     */
    private Thumb findThumb(float x) {
        // These are distances to each thumb's centre. The min thumb sits half a width left of its
        // value's x, and the max thumb half a width right of its value's x.
        float toMin = Math.abs(x - (valueToX(selectedMin) - thumbWidth / 2f));
        float toMax = Math.abs(x - (valueToX(selectedMax) + thumbWidth / 2f));
        float reach = thumbWidth * 2;
        if (toMin > reach && toMax > reach) {
            return null;
        }
        // A tie goes to MIN. Example: at density 3 the thumb is 36px and reach is 72px, so a touch
        // 20px from the min thumb and 50px from the max thumb picks MIN.
        return toMin <= toMax ? Thumb.MIN : Thumb.MAX;
    }

    private void moveThumb(float x) {
        if (pressedThumb == Thumb.MIN) {
            // The half-thumb shift undoes the offset used in findThumb, so the finger holds the
            // thumb by its centre. Example: with selectedMax 8000 and minCutTime 3000, min is
            // capped at 5000, but never below absoluteMin.
            long value = xToValue(x + thumbWidth / 2f);
            selectedMin = clamp(value, absoluteMin, Math.max(absoluteMin, selectedMax - minCutTime));
        } else {
            long value = xToValue(x - thumbWidth / 2f);
            // This mirrors the min case. The floor is selectedMin + minCutTime, capped at
            // absoluteMax so the clamp bounds stay ordered.
            selectedMax = clamp(value, Math.min(absoluteMax, selectedMin + minCutTime), absoluteMax);
        }
        invalidate();
    }

    private void notifyListener(int action) {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, selectedMin, selectedMax, action, pressedThumb == Thumb.MIN, pressedThumb);
        }
    }
}
