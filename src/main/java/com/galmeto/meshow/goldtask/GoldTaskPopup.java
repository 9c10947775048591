/*
 * Provides the popup for the task sheet. The first getView inflates the content, builds the bottom
 * panel and a data manager, and links them so that reward taps send claims and every data result
 * is passed to the panel. It then loads the list, either from a response handed in earlier through
 * setPendingTasks or by a fresh request, and also fetches the balance and the count. Later getView
 * calls return the cached view until release destroys both helpers and clears it.
 */
package com.galmeto.meshow.goldtask;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.galmeto.kkcommon.Room;
import com.galmeto.kkcommon.net.parser.response.TaskListResponse;
import com.galmeto.kkcommon.popup.PopupViewProvider;
import com.galmeto.kkcommon.struct.TaskInfo;
import com.galmeto.kkcommon.struct.TaskRewardInfo;
import com.galmeto.kkcommon.util.Util;
import com.galmeto.meshow.room.R;

import java.util.List;

public class GoldTaskPopup implements PopupViewProvider {

    private Context context;
    private int topInset;
    private View contentView;
    private GoldTaskBottomPanel bottomPanel;
    private GoldTaskDataManager dataManager;
    private TaskListResponse pendingTaskList;

    public GoldTaskPopup(Context context) {
        this.context = context;
        // The context is cast to Activity. The status bar height, scaled by screen density, is
        // later used as extra bottom offset when a navigation bar exists.
        topInset = (int) (Util.getStatusBarHeight((Activity) this.context) * Room.SCREEN_DENSITY);
    }

    public void setPendingTasks(TaskListResponse list) {
        // Read only on the first getView, so it must be set before the popup's view is built to
        // skip the list request.
        pendingTaskList = list;
    }

    /**
     * Does nothing before getView has built the helpers; afterwards the data manager re-fetches
     * the balance, list or count as the shared values and cache flags require.
     */
    public void onResume() {
        if (bottomPanel != null) {
            bottomPanel.onResume();
        }

        if (dataManager != null) {
            dataManager.onResume();
        }
    }
    @Override
    public View getView() {
        if (contentView != null) {
            return contentView;
        }

        contentView = LayoutInflater.from(context).inflate(R.layout.kk_meshow_gold_task_pop, null);
        bottomPanel = new GoldTaskBottomPanel(context, contentView.findViewById(R.id.body), false);
        bottomPanel.setRewardCallback(new GoldTaskBasePanel.RewardCallback() {
            @Override
            public void getReward(long taskId) {
                // The null check matters because release clears the data manager.
                if (dataManager != null) {
                    dataManager.requestReward(taskId);
                }
            }
        });

        dataManager = new GoldTaskDataManager(context);
        dataManager.setListener(new GoldTaskDataManager.GoldTaskDataListener() {
            @Override
            public void onTaskListUpdated(List<TaskInfo> tasks, TaskRewardInfo rewardInfo, TaskRewardInfo bonusInfo) {
                if (bottomPanel != null) {
                    bottomPanel.updateTaskList(tasks, rewardInfo, bonusInfo);
                }
            }

            @Override
            public void onRewardClaimed(long taskId, List<TaskInfo> tasks, TaskRewardInfo rewardInfo, TaskRewardInfo bonusInfo, long balance) {
                if (bottomPanel != null) {
                    bottomPanel.onRewardClaimed(taskId, tasks, rewardInfo, bonusInfo, balance);
                }
            }

            @Override
            public void onBalanceChanged(long balance) {
                if (bottomPanel != null) {
                    bottomPanel.updateBalance(balance);
                }
            }

            @Override
            public void onTaskCount(int taskCount) {
                if (bottomPanel != null) {
                    bottomPanel.updateTaskCount(taskCount);
                }
            }
        });
        if (dataManager != null) {
            // A pending response skips the request but still goes through the same filtering and
            // status copying as a fetched list.
            if (pendingTaskList == null) {
                dataManager.requestTaskList();
            } else {
                dataManager.onTaskList(pendingTaskList);
            }
            dataManager.requestUserInfo();
            dataManager.requestTaskCount();
        }
        return contentView;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public int getLocationX() {
        return 0;
    }

    @Override
    public int getLocationY() {
        boolean shouldShowNavigation = Util.hasNavigationBar();

        int paddingBottom = 0;
        if (shouldShowNavigation) {
            paddingBottom = topInset;
        }

        // Places the 392dp popup flush with the screen bottom, raised by topInset when a
        // navigation bar exists. Example: with SCREEN_HEIGHT 1920 and dip2px(392) giving 1176, y
        // is 744 without a navigation bar.
        return Room.SCREEN_HEIGHT - Util.dip2px(392) - paddingBottom;
    }

    @Override
    public int getWidth() {
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the popup spans the full width.
        return -1;
    }

    @Override
    public int getHeight() {
        return Util.dip2px(392);
    }

    @Override
    public int getAnimationStyle() {
        return R.style.KKRoomPopupLoginAnimation;
    }

    @Override
    public Drawable getBackground() {
        return context.getResources().getDrawable(android.R.color.transparent);
    }

    /**
     * Destroys the panel before the data manager and clears the view, so the next getView rebuilds
     * everything and fetches again.
     */
    public void release() {
        if (bottomPanel != null) {
            bottomPanel.onDestroy();
            bottomPanel = null;
        }
        if (dataManager != null) {
            dataManager.onDestroy();
            dataManager = null;
        }

        pendingTaskList = null;
        contentView = null;
    }


    @Override
    public boolean isOutsideTouchable() {
        return true;
    }
}
