package com.galmeto.meshow.goldtask;

import android.content.Context;

/**
 * The look of the sign-in days (GoldTaskPanel): a day's background, text colour and gold icon.
 */
public abstract class GoldTaskTabStyle {
    protected Context context;

    public GoldTaskTabStyle(Context context) {
        this.context = context;
    }

    /** isNested: the day is today; hasChild: today's gold can be taken. */
    protected abstract int getBackgroundResource(boolean isNested, boolean hasChild);

    /** A day whose gold was taken. */
    protected abstract int getDisabledBackground();

    protected abstract int getTextColor(boolean isNestedCouldExpand);

    /** The icon of a day whose gold was taken. */
    protected abstract int getIconResource();
}
