/*
 * Turns a LinearLayout's children into tabs, and each child present after inflation selects its
 * own index when tapped. Selecting records the index, recolours all tab texts, redraws and then
 * notifies the listener, even when the index is unchanged. The bar is painted in dispatchDraw
 * after the children, centred on the selected child.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The gold-task panel's tabs: its children are the tabs; the selected one's texts take the
 * selected colour, and a bar (indicatorWidth wide) is drawn under it. Tapping a tab selects it.
 */
public class GoldTaskTabIndicator extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    private int selectedColor;
    private int normalColor;
    private int indicatorWidth;
    private Drawable indicator;
    private int selected;
    private OnTabSelectedListener listener;

    public GoldTaskTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            // index is a final copy per child for the lambda; children added after inflation get
            // no click listener.
            getChildAt(i).setOnClickListener(v -> select(index));
        }
    }

    public void setTabTextColor(int selectedColor, int normalColor) {
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        colorTabs();
    }

    public void setIndicatorWidth(int width) {
        indicatorWidth = width;
        invalidate();
    }

    public void setIndicatorBg(int resId) {
        indicator = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * An index with no child leaves every tab in the normal colour and draws no bar.
     */
    public void select(int index) {
        selected = index;
        colorTabs();
        invalidate();
        if (listener != null) {
            listener.onTabSelected(index);
        }
    }

    private void colorTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            color(getChildAt(i), i == selected ? selectedColor : normalColor);
        }
    }

    /**
     * TextViews are coloured directly and groups are searched recursively, so texts nested in a
     * tab's layout change too; other views are left as they are.
     */
    private static void color(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                color(((ViewGroup) view).getChildAt(i), color);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(selected);
        if (indicator != null && tab != null) {
            // For a tab spanning 100 to 300 px, with indicatorWidth 80 and density 3, the bar
            // covers 160 to 240 px across and the bottom 6 px (2 dp). An odd width loses a pixel
            // to the halving.
            int center = (tab.getLeft() + tab.getRight()) / 2;
            int height = (int) (2 * getResources().getDisplayMetrics().density);
            indicator.setBounds(center - indicatorWidth / 2, getHeight() - height, center + indicatorWidth / 2, getHeight());
            indicator.draw(canvas);
        }
    }
}
