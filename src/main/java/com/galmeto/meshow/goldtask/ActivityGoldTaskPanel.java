/*
 * Activity-page gold task panel: a light grey outer layout, a white recycler and a white
 * background color, plus the activity tab style. It has the same shape as the pop-up panel and
 * differs only in these resources.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.galmeto.meshow.room.R;

public class ActivityGoldTaskPanel extends GoldTaskPanel {

    public ActivityGoldTaskPanel(Context c, View rootView) {
        super(c, rootView);
    }

    @Override
    protected void setLayoutBackground(LinearLayout layout) {
        if (layout != null) layout.setBackgroundResource(R.color.kk_f7f7f7);
    }

    @Override
    protected void setRecyclerBackground(RecyclerView recycler) {
        if (recycler != null) recycler.setBackgroundResource(R.color.kk_ffffff);
    }

    @Override
    protected int getBackgroundColor() {
        // Returns a resolved color int, not a resource id; ContextCompat handles the lookup across
        // API levels.
        return ContextCompat.getColor(context, R.color.kk_ffffff);
    }

    @Override
    protected GoldTaskTabStyle createStyle() {
        // The tab style is built from the panel's inherited context field.
        return new ActivityGoldTaskStyle(context);
    }
}
