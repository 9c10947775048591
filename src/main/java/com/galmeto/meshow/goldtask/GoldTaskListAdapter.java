/*
 * Holds the task rows behind a RecyclerView adapter and binds each row's name, reward and button.
 * GoldTaskListStyle asks it for counts, types and binding, and subclasses can put other row types
 * ahead of the tasks. The two callbacks are package fields set from outside.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galmeto.kkcommon.struct.TaskInfo;
import com.galmeto.kkcommon.struct.TaskRewardInfo;
import com.galmeto.meshow.room.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The task list's rows and what they do: a task to do offers its action (onTaskAction), a done
 * task its gold (onTaskClicked), a claimed one nothing.
 */
public abstract class GoldTaskListAdapter {
    static final int TYPE_TASK = 0;
    static final int TYPE_SIGN_IN = 1;

    protected final Context context;
    protected List<TaskInfo> tasks = new ArrayList<>();
    protected TaskRewardInfo rewardInfo;
    GoldTaskListHolder.GoldTaskListCallback listCallback;
    GoldTaskPanel.GoldTaskDayCallback dayCallback;

    public GoldTaskListAdapter(Context context) {
        this.context = context;
    }

    void setTasks(List<TaskInfo> tasks, TaskRewardInfo rewardInfo) {
        // The list is copied, so later changes to the caller's list do not reach the rows, and
        // updateTasks can add to it.
        this.tasks = new ArrayList<>(tasks);
        this.rewardInfo = rewardInfo;
    }

    /**
     * Matches by taskId: each updated task replaces the first row with its id or is appended. For
     * example, ids [1, 2] updated with [2, 5] become [1, new 2, 5].
     */
    void updateTasks(List<TaskInfo> updated) {
        for (TaskInfo task : updated) {
            int i = 0;
            while (i < tasks.size() && tasks.get(i).taskId != task.taskId) {
                i++;
            }
            if (i < tasks.size()) {
                tasks.set(i, task);
            } else {
                tasks.add(task);
            }
        }
    }

    int getCount() {
        return tasks.size();
    }

    int getType(int position) {
        return TYPE_TASK;
    }

    void bind(View row, int position) {
        bindTask(row, tasks.get(position));
    }

    protected void bindTask(View row, final TaskInfo task) {
        ((TextView) row.findViewById(R.id.kk_task_name)).setText(task.name);
        ((TextView) row.findViewById(R.id.kk_task_reward)).setText(context.getString(R.string.kk_task_reward, task.reward));
        TextView button = (TextView) row.findViewById(R.id.kk_task_button);
        // Status 0 shows the go text, 1 the claim text and any other value the claimed text; only
        // status 2 disables the button.
        button.setEnabled(task.status != 2);
        button.setText(task.status == 0 ? R.string.kk_task_go : task.status == 1 ? R.string.kk_task_claim : R.string.kk_task_claimed);
        // The task object and listCallback are read when the button is tapped, so the callback may
        // be set after binding.
        button.setOnClickListener(v -> {
            if (listCallback == null) {
                return;
            }
            if (task.status == 0) {
                listCallback.onTaskAction(task.taskId);
            } else if (task.status == 1) {
                listCallback.onTaskClicked(task.taskId);
            }
        });
    }
}
