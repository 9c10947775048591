/*
 * Shows a clear icon at the end of the field while it has text, and clears the field when that
 * icon is tapped. A TextWatcher re-runs updateClearDrawable after each edit. onTouchEvent only
 * reacts while that icon is set, so clearing the text also hides the icon again.
 */
package com.zalmelio.connotations.wiget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText with a clear button at its end, shown while it holds text. A tap on it clears the
 * text and tells the listener.
 */
public class XEditText extends AppCompatEditText {

    public interface OnClearDrawableListener {
        void onClear();
    }

    private final Drawable clearDrawable;
    private OnClearDrawableListener clearDrawableListener;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        // Passes the platform's editTextStyle, so the field looks like a plain EditText when no
        // style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is a square as tall as the text size, for example 42 by 42 pixels for 42 px
        // text.
        int size = (int) getTextSize();
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearDrawable();
            }
        });
        updateClearDrawable();
    }

    public void setOnClearDrawableListener(OnClearDrawableListener listener) {
        this.clearDrawableListener = listener;
    }

    private void updateClearDrawable() {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and only replaces the right one.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A release counts as a tap on the icon when it lands in the rightmost strip: width 600,
        // right padding 20 and a 42 px icon give x ≥ 538.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            setText("");
            if (clearDrawableListener != null) {
                clearDrawableListener.onClear();
            }
            // The release is consumed here, so the base EditText does not also handle it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
