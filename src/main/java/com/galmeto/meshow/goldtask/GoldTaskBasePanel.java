/*
 * Wires a tabbed gold-task panel out of a parent view; subclasses supply the task page, the gold
 * page, the indicator styling and the reward animation. Both pages are added to the kk_task_pages
 * frame and shown one at a time by the indicator, which starts on the task tab. Data comes in
 * through updateTaskList, updateBalance, updateTaskCount and onRewardClaimed, which pass it to the
 * two pages. Taps on claimable gold in either page go out through one shared callback to the
 * RewardCallback, and lifecycle calls are forwarded to both pages.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.struct.TaskInfo;
import com.galmeto.kkcommon.struct.TaskRewardInfo;
import com.galmeto.meshow.room.R;

import java.util.List;

/**
 * The gold-task panel over a body (tabs kk_task_tabs and pages kk_task_pages): the task list tab
 * and the gold tab (balance, lottery count, bonus). Taking a task's gold asks the reward callback;
 * a claimed reward refreshes both and flies a coin to the gold tab.
 */
public abstract class GoldTaskBasePanel {

    public interface RewardCallback {
        void getReward(long taskId);
    }

    protected Context context;
    protected GoldTaskTabIndicator tabIndicator;
    protected final boolean hallTab;
    private final ViewGroup windowView;
    private final ImageView goldTab;
    private final TextView goldText;
    private final GoldTaskPanel2 taskHolder;
    private final GoldTaskSummaryPanel summaryHolder;
    private RewardCallback rewardCallback;

    public GoldTaskBasePanel(Context context, View parentView, boolean hallTab) {
        this.context = context;
        this.hallTab = hallTab;
        // The parent's parent is the layer the reward animation draws on, so parentView must
        // already have a ViewGroup parent when this runs.
        windowView = (ViewGroup) parentView.getParent();
        tabIndicator = (GoldTaskTabIndicator) parentView.findViewById(R.id.kk_task_tabs);
        goldTab = (ImageView) parentView.findViewById(R.id.kk_task_tab_gold_icon);
        goldText = (TextView) parentView.findViewById(R.id.kk_task_tab_gold_text);
        // These abstract calls run inside the base constructor, before a subclass's own field
        // initializers, so overrides must not rely on subclass fields.
        styleIndicator();
        taskHolder = createTaskHolder();
        summaryHolder = createSummaryHolder();
        // rewardCallback is read when a tap happens, so a callback set after construction still
        // receives it; while none is set, taps are dropped.
        GoldTaskPanel2.GoldTaskCallback claim = taskId -> {
            if (rewardCallback != null) {
                rewardCallback.getReward(taskId);
            }
        };
        taskHolder.setListener(claim);
        summaryHolder.setListener(claim);
        FrameLayout pages = (FrameLayout) parentView.findViewById(R.id.kk_task_pages);
        pages.addView(taskHolder.getView());
        pages.addView(summaryHolder.getView());
        // The listener is set before select(0), so the first selection runs showTab and hides the
        // gold page.
        tabIndicator.setOnTabSelectedListener(this::showTab);
        tabIndicator.select(0);
    }

    private void showTab(int index) {
        taskHolder.setActive(index == 0, false);
        summaryHolder.setActive(index == 1, false);
        taskHolder.getView().setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        summaryHolder.getView().setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }

    public abstract GoldTaskPanel2 createTaskHolder();

    public abstract GoldTaskSummaryPanel createSummaryHolder();

    public abstract void styleIndicator();

    protected abstract void playRewardAnimation(ViewGroup windowView, ImageView tvTabGold);

    public void setRewardCallback(RewardCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    public void updateTaskList(List<TaskInfo> tasks, TaskRewardInfo rewardInfo, TaskRewardInfo bonusInfo) {
        taskHolder.updateTasks(tasks, rewardInfo);
        summaryHolder.setBonus(bonusInfo);
    }

    public void onRewardClaimed(long taskId, List<TaskInfo> tasks, TaskRewardInfo rewardInfo,
                                TaskRewardInfo bonusInfo, long balance) {
        updateTaskList(tasks, rewardInfo, bonusInfo);
        updateBalance(balance);
        // The lists and the balance are refreshed before the coin flies to the gold tab icon.
        playRewardAnimation(windowView, goldTab);
    }

    public void updateBalance(long balance) {
        goldText.setText(String.valueOf(balance));
        summaryHolder.setBalance(balance);
    }

    public void updateTaskCount(int taskCount) {
        summaryHolder.setLotteryCount(taskCount);
    }

    public void onResume() {
        taskHolder.onResume();
        summaryHolder.onResume();
    }

    public void onDestroy() {
        taskHolder.onDestroy();
        summaryHolder.onDestroy();
    }
}
