/*
 * Holds the task list page. On construction it finds the body layout, lets a subclass fill it, and
 * wires a RecyclerView to an adapter the subclass creates. Callbacks may be set before or after
 * the adapter exists, since setCallbacks and initViews each apply them once the adapter is there.
 * It registers with the response dispatcher in a field initialiser, unregisters on destroy, and
 * its onResponse ignores every response.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.net.parser.response.BaseResponse;
import com.galmeto.kkcommon.net.request.ResponseCallback;
import com.galmeto.kkcommon.net.request.ResponseDispatcher;
import com.galmeto.kkcommon.struct.TaskInfo;
import com.galmeto.kkcommon.struct.TaskRewardInfo;
import com.galmeto.kkcommon.widget.AnimProgressBar;
import com.galmeto.meshow.room.R;

import java.util.List;

public abstract class GoldTaskListHolder extends BaseTaskHolder implements ResponseCallback {

    private RelativeLayout bodyLayout;
    private AnimProgressBar loadingBar;
    private RecyclerView recyclerView;
    private GoldTaskListStyle adapter;
    protected Context viewContext;
    /**
     * Field initialisers run before the constructor body, so this holder is registered before
     * initViews runs.
     */
    private String registrationKey = ResponseDispatcher.getInstance().register(this);
    private GoldTaskListCallback callback;
    private GoldTaskPanel.GoldTaskDayCallback rewardCallback;

    public void setCallbacks(GoldTaskListCallback callback, GoldTaskPanel.GoldTaskDayCallback rewardCallback) {
        this.callback = callback;
        this.rewardCallback = rewardCallback;
        if (adapter != null) {
            adapter.setListCallback(callback);
            adapter.setDayCallback(rewardCallback);
        }
    }

    public GoldTaskListHolder(Context context, View rootView) {
        super(context, rootView);
        viewContext = context;
        // Called from the constructor, so subclass overrides of attachBody and createAdapter run
        // before the subclass's own fields are initialised.
        initViews();
    }

    protected void initViews() {
        bodyLayout = (RelativeLayout) findView(R.id.body_rl);

        attachBody(bodyLayout);

        loadingBar = (AnimProgressBar) findView(R.id.loading_progress);
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(viewContext));

        adapter = createAdapter();
        // When reached from the constructor these are usually still null; setCallbacks then hands
        // them to the adapter directly.
        if (callback != null) {
            adapter.setListCallback(callback);
        }
        if (rewardCallback != null) {
            adapter.setDayCallback(rewardCallback);
        }
        recyclerView.setAdapter(adapter);

        // The list is shown and the loading bar hidden straight away, before any data has arrived.
        recyclerView.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
    }

    public void showTasks(List<TaskInfo> tasks, TaskRewardInfo rewardInfo) {
        // Ignores the call until both the tasks and the reward info are present; an empty task
        // list still replaces the adapter's data.
        if (tasks == null || rewardInfo == null || adapter == null)
            return;

        adapter.setTasks(tasks, rewardInfo);
        recyclerView.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
    }

    /**
     * Passes shop tasks through unchecked, so a null list reaches the adapter as is.
     */
    public void updateTasks(List<TaskInfo> shopTasks) {
        if (adapter != null) {
            adapter.updateTasks(shopTasks);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the key makes a second onDestroy do nothing here.
        if (registrationKey != null) {
            ResponseDispatcher.getInstance().unregister(registrationKey);
            registrationKey = null;
        }
    }

    @Override
    public void onResponse(BaseResponse response) {

    }

    protected abstract void attachBody(RelativeLayout layout);

    protected abstract GoldTaskListStyle createAdapter();

    public interface GoldTaskListCallback {
        void onTaskClicked(long taskId);

        void onTaskAction(long taskId);
    }
}
