/*
 * Activity-page version of the gold task list holder. It supplies the activity list style as the
 * adapter and paints the body with the f7f7f7 color resource.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.galmeto.meshow.room.R;

public class ActivityGoldTaskBasePanel extends GoldTaskListHolder {

    public ActivityGoldTaskBasePanel(Context context, View rootView) {
        super(context, rootView);
    }

    @Override
    protected GoldTaskListStyle createAdapter() {
        return new ActivityGoldTaskListStyle(context);
    }

    @Override
    protected void attachBody(RelativeLayout body) {
        // A null body is skipped and nothing else is set up here.
        if (body != null) body.setBackgroundResource(R.color.kk_f7f7f7);
    }
}
