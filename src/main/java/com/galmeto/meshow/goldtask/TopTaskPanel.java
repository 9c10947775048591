package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.view.View;

/**
 * The task list tab of the top panel, with the sign-in days first.
 */
public class TopTaskPanel extends GoldTaskPanel2 {
    public TopTaskPanel(Context context) {
        super(context);
    }

    @Override
    public GoldTaskListHolder createListHolder(View rootView) {
        return new ActivityGoldTaskBasePanel(context, rootView);
    }
}
