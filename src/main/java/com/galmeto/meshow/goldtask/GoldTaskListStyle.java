/*
 * Acts as the RecyclerView adapter for the task list, leaving the look to subclasses and the
 * content to a GoldTaskListAdapter. Counts, view types and binding are all passed through to that
 * list adapter. View creation picks the sign-in or task layout by type and styles task rows once.
 * Setting or updating tasks tells the RecyclerView to redraw all rows.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmeto.kkcommon.struct.TaskInfo;
import com.galmeto.kkcommon.struct.TaskRewardInfo;
import com.galmeto.meshow.room.R;

import java.util.List;

/**
 * The task list's adapter as a look: its rows' views and colours. What the rows are and what
 * they do is its list adapter's (createListAdapter, made on first use).
 */
public abstract class GoldTaskListStyle extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    private GoldTaskListAdapter listAdapter;

    public GoldTaskListStyle(Context context) {
        mContext = context;
    }

    protected abstract View inflateItemView(ViewGroup parent);

    protected abstract View inflateSignInView(ViewGroup parent);

    protected abstract void setItemBackground(TextView button);

    protected abstract void setItemTextColor(TextView button);

    protected abstract void setRecyclerBackground(RecyclerView recycler);

    protected abstract int getBackgroundColor();

    protected abstract GoldTaskListAdapter createListAdapter();

    /**
     * Every use goes through here, so createListAdapter runs on the first call rather than in this
     * constructor, and its result is kept for later calls.
     */
    private GoldTaskListAdapter list() {
        if (listAdapter == null) {
            listAdapter = createListAdapter();
        }
        return listAdapter;
    }

    public void setListCallback(GoldTaskListHolder.GoldTaskListCallback callback) {
        // The callbacks are written straight into the list adapter's fields, where its rows read
        // them at tap time.
        list().listCallback = callback;
    }

    public void setDayCallback(GoldTaskPanel.GoldTaskDayCallback callback) {
        list().dayCallback = callback;
    }

    public void setTasks(List<TaskInfo> tasks, TaskRewardInfo rewardInfo) {
        list().setTasks(tasks, rewardInfo);
        notifyDataSetChanged();
    }

    /** Puts these tasks in place of those with their ids, or adds them; null changes nothing. */
    public void updateTasks(List<TaskInfo> tasks) {
        if (tasks != null) {
            list().updateTasks(tasks);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The recycler's background is set each time this adapter is attached to one.
        setRecyclerBackground(recyclerView);
    }

    @Override
    public int getItemCount() {
        return list().getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return list().getType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any view type other than sign-in gets a task row.
        if (viewType == GoldTaskListAdapter.TYPE_SIGN_IN) {
            view = inflateSignInView(parent);
        } else {
            view = inflateItemView(parent);
            // Task rows are styled once here, not in onBindViewHolder, so recycled rows keep their
            // colours.
            view.setBackgroundColor(getBackgroundColor());
            TextView button = (TextView) view.findViewById(R.id.kk_task_button);
            setItemBackground(button);
            setItemTextColor(button);
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass holds the view;
        // binding works on itemView alone.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        list().bind(holder.itemView, position);
    }
}
