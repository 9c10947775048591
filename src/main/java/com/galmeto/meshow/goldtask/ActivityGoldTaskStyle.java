/*
 * Tab style for the activity page: picks the half-circle top drawables, the text color and the
 * disabled gold icon from activity resources.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.galmeto.meshow.room.R;

public class ActivityGoldTaskStyle extends GoldTaskTabStyle {

    public ActivityGoldTaskStyle(Context context) {
        super(context);
    }

    @Override
    protected int getBackgroundResource(boolean isNested, boolean hasChild) {
        // Only a nested tab with children gets the framed drawable; a nested tab without children
        // and any non-nested tab both get the solid disabled one. For example, (true, false) gives
        // solid disabled.
        return isNested ? hasChild ? R.drawable.kk_bg_activity_top_half_circle_frame_nomal : R.drawable.kk_bg_activity_top_half_circle_solid_disable : R.drawable.kk_bg_activity_top_half_circle_solid_disable;
    }

    @Override
    protected int getDisabledBackground() {
        return R.drawable.kk_bg_activity_top_half_circle_solid_disable;
    }

    @Override
    protected int getTextColor(boolean isNestedCouldExpand) {
        // Nested tabs that can expand get the lighter bcc0ca text; all others get the dark 333333.
        return isNestedCouldExpand ? ContextCompat.getColor(context, R.color.kk_bcc0ca) : ContextCompat.getColor(context, R.color.kk_333333);
    }

    @Override
    protected int getIconResource() {
        return R.drawable.kk_activity_gold_icon_disable;
    }
}
