/*
 * Fetches the task list, the user's coin balance and a lottery count, and hands each result to one
 * listener. List, balance and count requests carry their own callbacks, while reward claims are
 * handled in onResponse, through the response dispatcher this object registers with in its
 * constructor; that path also answers one message type by re-fetching the list after 200 ms.
 * Before a list reaches the listener, filtered-out tasks are dropped and the reward and bonus
 * infos take the status of their matching task. onDestroy unregisters and cancels any pending
 * delayed fetch.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.galmeto.kkcommon.CommonSetting;
import com.galmeto.kkcommon.DataCache;
import com.galmeto.kkcommon.lifecycle.LifecycleCallback;
import com.galmeto.kkcommon.net.parser.response.BaseResponse;
import com.galmeto.kkcommon.net.parser.response.TaskListResponse;
import com.galmeto.kkcommon.net.parser.response.TaskRewardResponse;
import com.galmeto.kkcommon.net.parser.response.UserMoneyResponse;
import com.galmeto.kkcommon.net.parser.response.ValueResponse;
import com.galmeto.kkcommon.net.request.RequestManager;
import com.galmeto.kkcommon.net.request.ResponseCallback;
import com.galmeto.kkcommon.net.request.ResponseDispatcher;
import com.galmeto.kkcommon.net.request.impl.GetTaskRewardRequest;
import com.galmeto.kkcommon.net.request.impl.LotteryCountRequest;
import com.galmeto.kkcommon.net.request.impl.TaskListRequest;
import com.galmeto.kkcommon.net.request.impl.UserMoneyRequest;
import com.galmeto.kkcommon.struct.TaskInfo;
import com.galmeto.kkcommon.struct.TaskRewardInfo;
import com.galmeto.kkcommon.util.Util;

import java.util.ArrayList;
import java.util.List;

public class GoldTaskDataManager implements LifecycleCallback, ResponseCallback<BaseResponse> {

    private GoldTaskDataListener listener;
    private String registrationKey;
    private Context context;
    private Handler handler;
    /**
     * Id of the claim in flight, set by requestReward and reported with the claim result; 0 means
     * none. Only one id is held, so a second claim sent before the first answer replaces it.
     */
    private long pendingTaskId = 0L;
    /**
     * Last balance received here; onResume compares it with the shared setting to decide whether
     * to re-fetch.
     */
    private long balance;

    public interface GoldTaskDataListener {
        void onTaskListUpdated(List<TaskInfo> tasks, TaskRewardInfo rewardInfo, TaskRewardInfo bonusInfo);
        void onRewardClaimed(long taskId, List<TaskInfo> tasks, TaskRewardInfo rewardInfo, TaskRewardInfo bonusInfo, long balance);
        void onBalanceChanged(long balance);
        void onTaskCount(int taskCount);

    }

    public GoldTaskDataManager(Context context) {
        this.context = context;
        // No field initialiser sets registrationKey, so it is always null here and the constructor
        // always registers.
        if (registrationKey == null) {
            registrationKey = ResponseDispatcher.getInstance().register(this);
        }
    }

    /**
     * Lets a caller pass a list it already has through the same filtering and status copying as a
     * fetched one.
     */
    public void onTaskList(TaskListResponse response) {
        dispatchTaskList(response);
    }

    public void setListener(GoldTaskDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        // Re-fetches the balance when the shared money value differs from the last one seen here.
        if (balance != CommonSetting.getInstance().getMoney()) {
            requestUserInfo();
        }

        // The flags are checked in a fixed order and only the first one present is handled on this
        // resume. Recharge and bind-phone returns re-fetch the list; a lottery return only
        // re-fetches the count.
        if (DataCache.getInstance().peek("key_from_recharge_page") != null) {
            if ((Boolean) DataCache.getInstance().take("key_from_recharge_page")) {
                requestTaskList();
            }
        } else if (DataCache.getInstance().peek("key_from_bind_phone") != null) {
            if ((Boolean) DataCache.getInstance().take("key_from_bind_phone")) {
                requestTaskList();
            }
        } else if (DataCache.getInstance().peek("key_from_lottery") != null
                && (Boolean) DataCache.getInstance().take("key_from_lottery")) {
            requestTaskCount();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        if (registrationKey != null) {
            ResponseDispatcher.getInstance().unregister(registrationKey);
        }
        // Drops the pending delayed list fetch so it cannot run after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onResponse(BaseResponse response) throws Exception {
        // Matches one message type, and only when the response is a TaskRewardResponse, which
        // guards the cast below.
        if (response.getMsgType() == 51010303 && response instanceof TaskRewardResponse) {
            if (response.isSuccess()) {
                if (listener != null) {
                    TaskRewardResponse list = (TaskRewardResponse) response;
                    if (list.tasks != null && list.tasks.size() > 0) {
                        // Copies each matching task's status onto the reward and bonus infos so
                        // listeners can read it from them; if several tasks share an id, the last
                        // one wins.
                        for (TaskInfo task : list.tasks) {
                            if (task != null) {
                                if (list.rewardInfo != null && list.rewardInfo.taskId == task.taskId) {
                                    list.rewardInfo.taskStatus = task.status;
                                }
                                if (list.bonusInfo != null && list.bonusInfo.taskId == task.taskId) {
                                    list.bonusInfo.taskStatus = task.status;
                                }
                            }
                        }
                    }
                    // The balance and the pending id are updated only when a listener is set.
                    // The claimed list carries the hidden tasks too (their status goes to the reward
                    // and bonus info above), so it is filtered as a fetched list is.
                    listener.onRewardClaimed(pendingTaskId, visibleTasks(list.tasks), list.rewardInfo, list.bonusInfo, list.balance);
                    pendingTaskId = 0L;
                    this.balance = list.balance;
                    CommonSetting.getInstance().setMoney(list.balance);
                }
            } else if (response.getErrorCode() == 5101030304L) {
                requestTaskList();
                requestUserInfo();
            }
        } else if (response.getMsgType() == -65501) {
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestTaskList();
                }
            }, 200L);
        }
    }

    public void requestTaskList() {
        // Skips the request while the stored token is null or empty.
        if (TextUtils.isEmpty(CommonSetting.getInstance().getToken()))
            return;

        RequestManager.getInstance().send(new TaskListRequest(context, new ResponseCallback() {

            @Override
            public void onResponse(BaseResponse response) throws Exception {
                handleTaskList((TaskListResponse) response);
            }

            public void handleTaskList(TaskListResponse response) throws Exception {
                dispatchTaskList(response);
            }

        }));
    }

    /**
     * Ignores failed responses and does nothing without a listener. A successful answer with no
     * tasks still reaches the listener, with an empty list. Example: tasks A (id 5, status 2) and
     * B (id 7), with rewardInfo.taskId 5, give rewardInfo.taskStatus 2.
     */
    private void dispatchTaskList(TaskListResponse response) {
        if (response.isSuccess() && listener != null) {
            List<TaskInfo> list = new ArrayList<>();
            if (response.tasks != null && response.tasks.size() > 0) {
                list = visibleTasks(response.tasks);
                for (TaskInfo task : response.tasks) {
                    if (task != null) {
                        if (response.rewardInfo != null && response.rewardInfo.taskId == task.taskId) {
                            response.rewardInfo.taskStatus = task.status;
                        }
                        if (response.bonusInfo != null && response.bonusInfo.taskId == task.taskId) {
                            response.bonusInfo.taskStatus = task.status;
                        }
                    }
                }
            }
            listener.onTaskListUpdated(list, response.rewardInfo, response.bonusInfo);
        }
    }

    /**
     * Keeps non-null tasks whose minVersionCode is at or below Util.getVersionCode, and drops two
     * fixed task ids. A null input iterates the new empty list and so returns it. With version
     * code 120, a task needing 121 is dropped and one needing 120 is kept.
     */
    private static List<TaskInfo> visibleTasks(List<TaskInfo> tasks) {
        List<TaskInfo> list = new ArrayList<>();
        for (TaskInfo task : tasks != null ? tasks : list) {
            if (task != null
                    && task.minVersionCode <= Util.getVersionCode()
                    && task.taskId != 10000027L
                    && task.taskId != 10000028L) {
                list.add(task);
            }
        }
        return list;
    }


    /**
     * Sent without a callback; the claim result is handled in onResponse, which reports and then
     * clears pendingTaskId.
     */
    public void requestReward(long taskId) {
        this.pendingTaskId = taskId;
        RequestManager.getInstance().send(new GetTaskRewardRequest(context, taskId));
    }

    public void requestUserInfo() {
        RequestManager.getInstance().send(new UserMoneyRequest(context, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response) throws Exception {
                handleUserInfo((UserMoneyResponse) response);
            }

            public void handleUserInfo(UserMoneyResponse response) throws Exception {
                // As on the claim path, the balance is stored and saved to the shared setting only
                // when a listener is set.
                if (response.isSuccess() && listener != null) {
                    listener.onBalanceChanged(response.money);
                    balance = response.money;
                    CommonSetting.getInstance().setMoney(response.money);
                }
            }
        }));
    }

    public void requestTaskCount() {
        RequestManager.getInstance().send(new LotteryCountRequest(context, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response) throws Exception {
                handleTaskCount((ValueResponse<Integer>) response);
            }

            public void handleTaskCount(ValueResponse<Integer> response) throws Exception {
                // A null value is skipped, so no unboxing happens on it.
                if (response.isSuccess() && response.getValue() != null && listener != null) {
                    listener.onTaskCount(response.getValue());
                }
            }
        }));
    }

}
