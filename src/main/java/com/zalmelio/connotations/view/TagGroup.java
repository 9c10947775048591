/*
 * Builds one TextView per string in setTags inside a FlowLayout, each with dp-based padding and
 * margins. It tracks a single checked view: check repaints the previous view as unchecked and the
 * new one as checked. A tap checks its tag and then calls the listener with the tag's string.
 * setCheckedAt checks by child index without calling the listener. setTags clears both the views
 * and the check.
 */
package com.zalmelio.connotations.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * A group of text tags in wrapping rows, one of them checked: a tap checks a tag and tells the
 * listener its text.
 */
public class TagGroup extends FlowLayout {

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    private OnTagClickListener onTagClickListener;
    /**
     * Holds a child view, not a copy of its text. setTags clears it so that it never refers to a
     * removed view.
     */
    private TextView checkedTag;

    public TagGroup(Context context) {
        super(context);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        checkedTag = null;
        // At density 2, dp(6) is 12px. That gives 24px horizontal padding, 12px vertical padding
        // and 12px margins on every side.
        int padding = dp(6);
        for (String tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(tag);
            view.setGravity(Gravity.CENTER);
            view.setPadding(padding * 2, padding, padding * 2, padding);
            view.setOnClickListener(v -> {
                check((TextView) v);
                if (onTagClickListener != null) {
                    // The listener is read at tap time, so one set after setTags still applies.
                    // The captured tag string is passed, not the view's current text.
                    onTagClickListener.onTagClick(tag);
                }
            });
            MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(padding, padding, padding, padding);
            addView(view, params);
            paint(view, false);
        }
    }

    /** The text of the checked tag, or null while none is checked. */
    public String getCheckedTag() {
        return checkedTag == null ? null : checkedTag.getText().toString();
    }

    public void setCheckedAt(int index) {
        // An out-of-range index is ignored and nothing changes.
        if (index >= 0 && index < getChildCount()) {
            check((TextView) getChildAt(index));
        }
    }

    private void check(TextView tag) {
        // Checking the tag that is already checked repaints it unchecked and then checked, so it
        // ends checked.
        if (checkedTag != null) {
            paint(checkedTag, false);
        }
        checkedTag = tag;
        paint(tag, true);
    }

    private static void paint(TextView tag, boolean checked) {
        tag.setSelected(checked);
        tag.setTextColor(checked ? Color.WHITE : Color.DKGRAY);
        tag.setBackgroundColor(checked ? Color.rgb(0xF5, 0x5A, 0x3C) : Color.rgb(0xEE, 0xEE, 0xEE));
    }

    private int dp(int value) {
        // applyDimension returns a float and the cast truncates it: 5dp at density 1.5 is 7.5,
        // which becomes 7px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
