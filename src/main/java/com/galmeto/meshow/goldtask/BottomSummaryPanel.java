package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.galmeto.meshow.room.R;

/**
 * The gold tab of the bottom (popup, dark) panel: light texts.
 */
public class BottomSummaryPanel extends GoldTaskSummaryPanel {
    public BottomSummaryPanel(Context context) {
        super(context);
    }

    @Override
    protected int getTextColor() {
        return ContextCompat.getColor(context, R.color.kk_ffffff);
    }
}
