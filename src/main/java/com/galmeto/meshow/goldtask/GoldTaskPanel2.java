/*
 * Presents the task list page. It keeps the latest task list, reward info and shop tasks, so a
 * holder created later can be filled with them, and forwards updates straight to the holder once
 * it exists. When the holder is first built, it gets callbacks that report taps to the listener
 * together with a stat event, and that handle two fixed task ids. One id opens a dialog leading to
 * the app market and an optional single-task fetch. The other starts phone binding and, on
 * success, sets a cache flag that the data manager reads on a later resume. Subclasses only choose
 * the concrete list holder.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.galmeto.kkcommon.DataCache;
import com.galmeto.kkcommon.bind.BindPhoneManager;
import com.galmeto.kkcommon.cfg.AppConfig;
import com.galmeto.kkcommon.msg.Msg;
import com.galmeto.kkcommon.msg.MsgCenter;
import com.galmeto.kkcommon.net.parser.response.BaseResponse;
import com.galmeto.kkcommon.net.parser.response.TaskInfoResponse;
import com.galmeto.kkcommon.net.request.RequestManager;
import com.galmeto.kkcommon.net.request.ResponseCallback;
import com.galmeto.kkcommon.net.request.impl.TaskInfoRequest;
import com.galmeto.kkcommon.struct.TaskInfo;
import com.galmeto.kkcommon.struct.TaskRewardInfo;
import com.galmeto.kkcommon.util.CommonDialog;
import com.galmeto.kkcommon.util.StatUtil;
import com.galmeto.kkcommon.util.Util;
import com.galmeto.meshow.room.R;

import java.util.List;

public abstract class GoldTaskPanel2 extends GoldTaskBasePresenter implements MsgCenter.MsgListener {

    private GoldTaskCallback listener;
    private List<TaskInfo> tasks;
    private TaskRewardInfo rewardInfo;
    private String registrationKey;
    private List<TaskInfo> shopTasks;
    protected Context panelContext;

    public interface GoldTaskCallback {
        void onTaskSelected(long taskId);
    }

    @Override
    protected BaseTaskHolder createHolder(View rootView) {
        // Called from the base getView after the layout has been inflated.
        return obtainHolder(rootView);
    }

    @Override
    protected TaskPresenter createPresenter() {
        return ensurePresenter();
    }

    public void setListener(GoldTaskCallback listener) {
        this.listener = listener;
    }

    public GoldTaskPanel2(Context context) {
        super(context);
        panelContext = context;
        // The MsgCenter registration is undone in onDestroy, but only when the key is non-empty.
        registrationKey = MsgCenter.getInstance().register(this);
    }

    public void updateTasks(List<TaskInfo> tasks, TaskRewardInfo rewardInfo) {
        this.tasks = tasks;
        this.rewardInfo = rewardInfo;
        // Before getView has run there is no holder; obtainHolder applies the stored values
        // instead.
        if (holder != null) {
            ((GoldTaskListHolder) holder).showTasks(tasks, rewardInfo);
        }
    }

    public void updateShopTasks(List<TaskInfo> shopTasks) {
        this.shopTasks = shopTasks;
        if (holder != null) {
            ((GoldTaskListHolder) holder).updateTasks(shopTasks);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(registrationKey)) {
            MsgCenter.getInstance().unregister(registrationKey);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.kk_task_layout, null);
    }

    protected GoldTaskPresenter ensurePresenter() {
        if (presenter == null) {
            presenter = new GoldTaskPresenter();
        }
        return (GoldTaskPresenter) presenter;
    }

    protected GoldTaskListHolder obtainHolder(View rootView) {
        // Builds the holder only once; later calls return the existing one.
        if (holder == null) {
            holder = createListHolder(rootView);
            ((GoldTaskListHolder) holder).setCallbacks(new GoldTaskListHolder.GoldTaskListCallback() {
                @Override
                public void onTaskClicked(long taskId) {
                    if (listener != null) {
                        listener.onTaskSelected(taskId);
                        // The stat event is sent only when a listener is set.
                        StatUtil.reportEvent("631", "63101", "taskId", String.valueOf(taskId));
                    }
                }

                @Override
                public void onTaskAction(long taskId) {
                    // For this fixed task id a dialog is shown, and accepting it runs
                    // requestShopTasks.
                    if (taskId == 10000023L) {
                        new CommonDialog.Builder(panelContext)
                                .setMessage(R.string.kk_task_assess_we)
                                .setPositiveButton(R.string.kk_task_encourage, dialog -> requestShopTasks(dialog))
                                .setNegativeButton(R.string.kk_next_time)
                                .create()
                                .show();
                    } else if (taskId == 10000021L) {
                        // For this fixed task id, phone binding is started. Only success writes
                        // the cache flag, which makes the data manager re-fetch the list on a
                        // later resume; failure or cancel change nothing.
                        BindPhoneManager accountManager = BindPhoneManager.getInstance();
                        if (accountManager != null) {
                            accountManager.bindPhone(panelContext, new BindPhoneManager.BindCallback() {
                                @Override
                                public void onFailed() {
                                }

                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onSuccess() {
                                    DataCache.getInstance().put("key_from_bind_phone", Boolean.valueOf(true));
                                }
                            }, false, true);
                        }
                    }
                }

                private void requestShopTasks(CommonDialog dialog) {
                    // Any exception from opening the market, reading the config or sending the
                    // request lands in the catch, which shows a toast and skips the stat report.
                    try {
                        Util.openMarket(panelContext, panelContext.getPackageName());
                        // The single-task fetch runs only when the config switch equals 1. Its
                        // result goes straight to the holder, not into the shopTasks field.
                        if (AppConfig.getInstance().getConfig().getShopTaskSwitch() == 1) {
                            RequestManager.getInstance().send(new TaskInfoRequest(panelContext, 10000023L, new ResponseCallback() {
                                @Override
                                public void onResponse(BaseResponse response) throws Exception {
                                    onShopTasks((TaskInfoResponse) response);
                                }

                                public void onShopTasks(TaskInfoResponse response) throws Exception {
                                    // Failed or empty answers leave the holder's current shop
                                    // tasks untouched.
                                    if (response.isSuccess() && response.tasks != null && response.tasks.size() > 0) {
                                        if (holder != null) {
                                            ((GoldTaskListHolder) holder).updateTasks(response.tasks);
                                        }
                                    }
                                }
                            }));
                        }
                        StatUtil.report(panelContext, "104", "10404");
                    } catch (Exception e) {
                        Util.showToast(Util.getAppContext(), R.string.task_shop_none);
                    }
                }
            }, new GoldTaskPanel.GoldTaskDayCallback() {
                @Override
                public void onTaskIndexed(long taskId, int indexDay) {
                    if (listener != null) {
                        listener.onTaskSelected(taskId);
                        StatUtil.reportEvent("631", "63201", "taskId", String.valueOf(taskId), "indexDay", String.valueOf(indexDay));
                    }
                }
            });
            ((GoldTaskListHolder) holder).showTasks(tasks, rewardInfo);
            ((GoldTaskListHolder) holder).updateTasks(shopTasks);
        }
        return (GoldTaskListHolder) holder;
    }

    @Override
    public void reload() {
        // Both reload and refresh end in onRefresh, which the base leaves empty.
        refresh();
    }

    @Override
    public void onMsg(Msg iMessage) {
        iMessage.getMsgType();
    }

    public abstract GoldTaskListHolder createListHolder(View rootView);

}
