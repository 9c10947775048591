package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.view.View;

/**
 * The task list with the sign-in days first (the sign-in task, when there is one), drawn by an
 * ActivityGoldTaskPanel over the sign-in row.
 */
public class GoldTaskSignInAdapter extends GoldTaskListAdapter {

    public GoldTaskSignInAdapter(Context context) {
        super(context);
    }

    private int signInRows() {
        return rewardInfo != null ? 1 : 0;
    }

    @Override
    int getCount() {
        return signInRows() + tasks.size();
    }

    @Override
    int getType(int position) {
        return position < signInRows() ? TYPE_SIGN_IN : TYPE_TASK;
    }

    @Override
    void bind(View row, int position) {
        if (position < signInRows()) {
            GoldTaskPanel panel = (GoldTaskPanel) row.getTag();
            if (panel == null) {
                panel = new ActivityGoldTaskPanel(context, row);
                row.setTag(panel);
            }
            panel.bind(rewardInfo, dayCallback);
        } else {
            bindTask(row, tasks.get(position - signInRows()));
        }
    }
}
