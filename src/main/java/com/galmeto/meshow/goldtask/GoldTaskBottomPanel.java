/*
 * Supplies the bottom task and summary pages to the shared panel base and styles the tab indicator
 * with a wide coloured bar. It also plays the reward animation, in which a gold coin flies from
 * the top centre of the window toward the screen position of the gold tab icon, shrinking on the
 * way.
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

public class GoldTaskBottomPanel extends GoldTaskBasePanel {
    public GoldTaskBottomPanel(Context context, View parentView, boolean hallTab) {
        super(context, parentView, hallTab);
    }

    @Override
    public GoldTaskPanel2 createTaskHolder() {
        return new BottomTaskPanel(context);
    }

    @Override
    public GoldTaskSummaryPanel createSummaryHolder() {
        return new BottomSummaryPanel(context);
    }

    @Override
    public void styleIndicator() {
        tabIndicator.setTabTextColor(ContextCompat.getColor(context, R.color.kk_ffd630), ContextCompat.getColor(context, R.color.kk_c5c5c5));
        tabIndicator.setIndicatorWidth(Util.dip2px(72f));
        tabIndicator.setIndicatorBg(R.color.kk_ffd630);
    }

    @Override
    protected void playRewardAnimation(ViewGroup windowView, ImageView tvTabGold) {
        if (windowView == null)
            return;
        if (tvTabGold == null)
            return;

        ImageView goldView = new ImageView(context);
        goldView.setImageResource(R.drawable.kk_task_gold_icon);

        // The 38dp coin is pinned at the top centre of the window, so its untranslated left edge
        // sits at half the screen width minus 19dp; the X formula below starts from that point.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Util.dip2px(38), Util.dip2px(38));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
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

                // Scale falls linearly from 1.0 to 0.6 as value goes from 0 to 1.
                goldView.setScaleX(1.0f - 0.4f * value);
                goldView.setScaleY(1.0f - 0.4f * value);
                // Ends with the coin's left edge 6dp left of the icon's left edge. Example at
                // density 3 on a 1080px-wide screen, with the icon at x 300: the final shift is
                // -(540 - 57 - 300 + 18) = -201, so the left edge moves from 483 to 282.
                goldView.setTranslationX(
                        -value * (Room.SCREEN_WIDTH / 2
                                - Util.dip2px(19) - location[0] + Util.dip2px(6)));
                // The formula takes the window's top to lie at SCREEN_HEIGHT minus its measured
                // height on screen, so the coin's top ends 11dp above the icon's top.
                goldView.setTranslationY(value * (windowView.getMeasuredHeight() - Room.SCREEN_HEIGHT + location[1] - Util.dip2px(11)));
            }
        });
        animtor.setDuration(800);
        animtor.start();
        animtor.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the coin when the 800 ms run ends keeps repeated claims from leaving
                // views behind.
                windowView.removeView(goldView);
            }
        });
    }
}
