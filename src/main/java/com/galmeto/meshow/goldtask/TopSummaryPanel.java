package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.galmeto.meshow.room.R;

/**
 * The gold tab of the top (light) panel: dark texts.
 */
public class TopSummaryPanel extends GoldTaskSummaryPanel {
    public TopSummaryPanel(Context context) {
        super(context);
    }

    @Override
    protected int getTextColor() {
        return ContextCompat.getColor(context, R.color.kk_333333);
    }
}
