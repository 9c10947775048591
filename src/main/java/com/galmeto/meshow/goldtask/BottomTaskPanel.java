package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.view.View;

/**
 * The task list tab of the bottom panel, with the sign-in days first.
 */
public class BottomTaskPanel extends GoldTaskPanel2 {
    public BottomTaskPanel(Context context) {
        super(context);
    }

    @Override
    public GoldTaskListHolder createListHolder(View rootView) {
        return new ActivityGoldTaskBasePanel(context, rootView);
    }
}
