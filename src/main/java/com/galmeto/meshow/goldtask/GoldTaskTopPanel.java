/*
 * Supplies the top task and summary pages to the shared panel base and styles the tab indicator
 * with a narrow drawable bar. It also plays a reward animation in which a gold coin flies from the
 * centre of the window to the gold tab icon, shrinking from full size to 0.6 over 800 ms and then
 * being removed.
 */
package com.galmeto.meshow.goldtask;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.Room;
import com.galmeto.kkcommon.util.SimpleAnimatorListener;
import com.galmeto.kkcommon.util.Util;
import com.galmeto.meshow.room.R;

public class GoldTaskTopPanel extends GoldTaskBasePanel {
    public GoldTaskTopPanel(Context context, View parentView, boolean hallTab) {
        super(context, parentView, hallTab);
    }

    @Override
    public GoldTaskPanel2 createTaskHolder() {
        return new TopTaskPanel(context);
    }

    @Override
    public GoldTaskSummaryPanel createSummaryHolder() {
        return new TopSummaryPanel(context);
    }

    @Override
    public void styleIndicator() {
        tabIndicator.setTabTextColor(ContextCompat.getColor(context, R.color.kk_ff9a00), ContextCompat.getColor(context, R.color.kk_333333));
        tabIndicator.setIndicatorWidth(Util.dip2px(14f));
        tabIndicator.setIndicatorBg(R.drawable.kk_dynamic_indicator);
    }

    @Override
    protected void playRewardAnimation(ViewGroup windowView, ImageView tvTabGold) {
        if (windowView == null)
            return;
        if (tvTabGold == null)
            return;

        ImageView goldView = new ImageView(context);
        goldView.setImageResource(R.drawable.kk_task_gold_icon);

        // The coin starts centred in the window; the X formula takes its left edge to be half the
        // screen width minus 19dp, which is half of its 38dp size.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Util.dip2px(38), Util.dip2px(38));
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        goldView.setLayoutParams(lp);
        windowView.addView(goldView);

        int[] location = new int[2];
        tvTabGold.getLocationOnScreen(location);

        ValueAnimator animtor = ValueAnimator.ofFloat(0f, 1.0f);
        animtor.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                if (goldView == null)
                    return;

                goldView.setScaleX(1.0f - 0.4f * value);
                goldView.setScaleY(1.0f - 0.4f * value);
                // Ends with the coin's left edge 7dp left of the icon's left edge. Example at
                // density 3 on a 1080px-wide screen, with the icon at x 300: the shift is -(540 -
                // 57 - 300 + 21) = -204, so the left edge moves from 483 to 279.
                goldView.setTranslationX(
                        -value * (Room.SCREEN_WIDTH / 2
                                - Util.dip2px(19) - location[0] + Util.dip2px(7)));
                // Takes the coin's start top as half the screen height minus 19dp. Adding loc[1] -
                // H/2 + 19dp - 16dp leaves its top 16dp above the icon's top.
                goldView.setTranslationY(value * (location[1]
                        - Room.SCREEN_HEIGHT / 2 + Util.dip2px(19) - Util.dip2px(16)));
            }
        });
        animtor.setDuration(800);
        animtor.start();
        animtor.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                windowView.removeView(goldView);
            }
        });
    }
}
