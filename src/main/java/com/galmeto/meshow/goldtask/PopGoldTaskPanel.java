/*
 * Pop-up gold task panel: the outer layout, recycler and background color are all transparent, so
 * whatever sits behind the panel shows through. It also supplies the pop-up tab style.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.galmeto.meshow.room.R;

public class PopGoldTaskPanel extends GoldTaskPanel {

    public PopGoldTaskPanel(Context c, View rootView) {
        super(c, rootView);
    }

    @Override
    protected void setLayoutBackground(LinearLayout layout) {
        if (layout != null) layout.setBackgroundResource(R.color.transparent);
    }

    @Override
    protected void setRecyclerBackground(RecyclerView recycler) {
        if (recycler != null) recycler.setBackgroundResource(R.color.transparent);
    }

    @Override
    protected int getBackgroundColor() {
        // Returns the transparent color as a resolved int rather than a resource id.
        return ContextCompat.getColor(context, R.color.transparent);
    }

    @Override
    protected GoldTaskTabStyle createStyle() {
        // The tab style is built from the panel's inherited context field.
        return new PopGoldTaskStyle(context);
    }
}
