/*
 * Tab style for the pop-up panel: picks the pop-up half-circle drawables, the text color and the
 * disabled gold icon.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.galmeto.meshow.room.R;

public class PopGoldTaskStyle extends GoldTaskTabStyle {

    public PopGoldTaskStyle(Context context) {
        super(context);
    }

    @Override
    protected int getBackgroundResource(boolean isNested, boolean hasChild) {
        // Framed drawable only for a nested tab with children; every other combination gets the
        // solid disabled drawable.
        return isNested ? hasChild ? R.drawable.kk_bg_pop_top_half_circle_frame_nomal : R.drawable.kk_bg_pop_top_half_circle_solid_disable : R.drawable.kk_bg_pop_top_half_circle_solid_disable;
    }

    @Override
    protected int getDisabledBackground() {
        return R.drawable.kk_bg_pop_top_half_circle_solid_disable;
    }

    @Override
    protected int getTextColor(boolean isNestedCouldExpand) {
        // Nested tabs that can expand get 999999; all other tabs get f3f5f9, whereas the activity
        // style uses the bcc0ca and 333333 pair for the same cases.
        return isNestedCouldExpand ? ContextCompat.getColor(context, R.color.kk_999999) : ContextCompat.getColor(context, R.color.kk_f3f5f9);
    }

    @Override
    protected int getIconResource() {
        return R.drawable.kk_pop_gold_icon_disable;
    }
}
