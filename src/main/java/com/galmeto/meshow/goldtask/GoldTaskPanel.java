/*
 * Draws seven sign-in days in a one-row grid inside a sign-in row view, styled by subclass hooks
 * and a GoldTaskTabStyle. bind stores the reward info and the day callback and rebinds every day.
 * Each day's look and tap follow from how many days are taken and from the task status. Until bind
 * supplies info, the grid is empty.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.struct.TaskRewardInfo;
import com.galmeto.meshow.room.R;

/**
 * The sign-in days over a sign-in row (kk_task_activity_sign_in_item): seven days, those signed
 * in a row taken, today's to take when the sign-in task is done. Tapping today's day reports it.
 */
public abstract class GoldTaskPanel {

    public interface GoldTaskDayCallback {
        void onTaskIndexed(long taskId, int indexDay);
    }

    private static final int DAYS = 7;
    protected Context context;
    private final GoldTaskTabStyle style;
    private final DayAdapter days = new DayAdapter();
    private TaskRewardInfo info;
    private GoldTaskDayCallback callback;

    public GoldTaskPanel(Context context, View rootView) {
        this.context = context;
        // createStyle and the background hooks run from this constructor, before a subclass's
        // field initializers.
        style = createStyle();
        // The row's root must be a LinearLayout, or this cast throws.
        setLayoutBackground((LinearLayout) rootView);
        rootView.findViewById(R.id.kk_sign_in_title).setBackgroundColor(getBackgroundColor());
        RecyclerView recycler = (RecyclerView) rootView.findViewById(R.id.kk_sign_in_days);
        setRecyclerBackground(recycler);
        // Seven spans hold the seven days in one row.
        recycler.setLayoutManager(new GridLayoutManager(context, DAYS));
        recycler.setAdapter(days);
    }

    public void bind(TaskRewardInfo info, GoldTaskDayCallback callback) {
        this.info = info;
        this.callback = callback;
        days.notifyDataSetChanged();
    }

    protected abstract void setLayoutBackground(LinearLayout layout);

    protected abstract void setRecyclerBackground(RecyclerView recycler);

    protected abstract int getBackgroundColor();

    protected abstract GoldTaskTabStyle createStyle();

    private class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView day = new TextView(context);
            day.setGravity(Gravity.CENTER);
            day.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(day) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView day = (TextView) holder.itemView;
            // With info.days = 3 and taskStatus 1, days 0 to 2 are taken, day 3 is today and can
            // be tapped, and days 4 to 6 are plain. With any other status no day can be tapped,
            // and days of 7 or more mark every day taken.
            boolean taken = position < info.days;
            boolean today = position == info.days && info.taskStatus == 1;
            day.setText(context.getString(R.string.kk_task_day, position + 1));
            day.setBackgroundResource(taken ? style.getDisabledBackground() : style.getBackgroundResource(today, today));
            day.setTextColor(style.getTextColor(!today));
            day.setCompoundDrawablesWithIntrinsicBounds(0, taken ? style.getIconResource() : R.drawable.kk_task_gold_icon, 0, 0);
            // The listener is cleared for other days, so a recycled view that was today stops
            // reporting.
            day.setOnClickListener(today ? v -> {
                if (callback != null) {
                    // The index reported is the zero-based position, which equals info.days.
                    callback.onTaskIndexed(info.taskId, position);
                }
            } : null);
        }

        @Override
        public int getItemCount() {
            // Reporting zero days while info is null keeps onBindViewHolder from reading it.
            return info == null ? 0 : DAYS;
        }
    }
}
