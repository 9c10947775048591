/*
 * List style for the activity page. It inflates the activity-specific item and sign-in layouts,
 * paints items and the recycler white with 333333 text, and hands the sign-in adapter to the base
 * style; each override only swaps resources.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmeto.meshow.room.R;

public class ActivityGoldTaskListStyle extends GoldTaskListStyle {

    /**
     * Own copy of the context, kept next to the base class's mContext: the color lookups and the
     * adapter use this field, while inflation uses mContext.
     */
    private Context context;

    public ActivityGoldTaskListStyle(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View inflateItemView(ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the returned view
        // is not yet attached to it.
        return LayoutInflater.from(mContext).inflate(R.layout.kk_task_activity_recycler_item, parent, false);
    }

    @Override
    protected View inflateSignInView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.kk_task_activity_sign_in_item, parent, false);
    }

    @Override
    protected void setItemBackground(TextView button) {
        // Null buttons are ignored rather than throwing.
        if (button != null ) button.setBackgroundResource(R.color.kk_ffffff);
    }

    @Override
    protected void setItemTextColor(TextView button) {
        if (button != null ) {
            button.setTextColor(ContextCompat.getColor(context,R.color.kk_333333));
        }
    }

    @Override
    protected void setRecyclerBackground(RecyclerView recycler) {
        if (recycler != null) recycler.setBackgroundResource(R.color.kk_ffffff);
    }

    @Override
    protected int getBackgroundColor(){
        return ContextCompat.getColor(context, R.color.kk_ffffff);
    }

    @Override
    protected GoldTaskListAdapter createListAdapter() {
        // The activity page uses the sign-in variant of the list adapter, built from this class's
        // context.
        return new GoldTaskSignInAdapter(context);
    }
}
