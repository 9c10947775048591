/*
 * Drives the gold-task popup against a local live SDK server. setUp seeds seven tasks and a user
 * with a balance, lottery count and sign-in days, then logs that user in. It puts the popup's view
 * into a plain activity and waits until four rows and the balance of 100 appear. Each test clicks
 * rows or the sign-in day strip, then checks both the labels on screen and the task state stored
 * on the server. tearDown releases the popup before shutting the server down.
 */
package com.galmeto.meshow.goldtask;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galmeto.kkcommon.R;
import com.galmeto.meshow.retrievepw.VerifyPhoneActivity;
import com.zalmelio.connotations.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.live.LiveSdkServer;

@RunWith(RobolectricTestRunner.class)
public class GoldTaskPopupTest {
    private LiveSdkServer server;
    private LiveSdkServer.User user;
    private Activity host;
    private GoldTaskPopup popup;
    private View view;

    @Before
    public void setUp() throws Exception {
        server = Host.liveSdk();
        server.addTask(LiveSdkServer.SIGN_IN_TASK, "签到", 10, 0, 0);
        server.addTask(LiveSdkServer.BONUS_TASK, "全勤", 50, 0, 0);
        server.addTask(10000001, "观看直播5分钟", 20, 0, 0);
        server.addTask(LiveSdkServer.BIND_PHONE_TASK, "绑定手机", 30, 0, 0);
        server.addTask(10000023, "给我们好评", 30, 0, 0);
        // The last argument is the id of the rating task added above; the rating test expects this
        // row to appear only after that task's button is used.
        server.addTask(10000031, "应用商店好评", 30, 0, 10000023);
        server.addTask(10000002, "新版本的任务", 30, 99, 0);
        user = server.addUser("kkuser1", "secret1");
        user.money = 100;
        user.lottery = 2;
        user.signDays = 2;
        // Status 1 is what makes the watch row show the claim label; after a claim the sign-in
        // test expects this status to read 2.
        server.setTaskStatus(user, LiveSdkServer.SIGN_IN_TASK, 1);
        server.setTaskStatus(user, 10000001, 1);
        Host.liveLogIn(user);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        popup = new GoldTaskPopup(host);
        view = popup.getView();
        host.setContentView(view);
        // Both the rows and the balance fill in asynchronously, so every test would race the first
        // load without this wait.
        Host.waitUntil(() -> list().getChildCount() == 4 && "100".equals(text(view, R.id.kk_task_tab_gold_text)));
    }

    @After
    public void tearDown() throws Exception {
        popup.release();
        server.shutdown();
    }

    private RecyclerView list() {
        return (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    /** The task row's button (rows after the sign-in row, in the server's order). */
    private TextView button(int task) {
        // Adapter position 0 holds the sign-in row, so task 0 maps to position 1, which is the
        // watch-live task checked on the next test's first line.
        return (TextView) list().findViewHolderForAdapterPosition(task + 1).itemView.findViewById(R.id.kk_task_button);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTasksBalanceAndLotteryAndClaimsWithTheCoin() throws Exception {
        assertEquals("观看直播5分钟", text(list().findViewHolderForAdapterPosition(1).itemView, R.id.kk_task_name));
        assertEquals("领取", button(0).getText().toString());
        assertEquals("去完成", button(1).getText().toString());
        Host.waitUntil(() -> "抽奖次数：2".equals(text(view, R.id.kk_task_lottery)));

        // Each child added to or removed from the root view is recorded, so the claim's coin
        // effect must attach one view and later detach it, in that order.
        List<String> coin = new ArrayList<>();
        ((ViewGroup) view).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                coin.add("flies");
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                coin.add("lands");
            }
        });
        button(0).performClick();
        // The balance goes from 100 to 120 because the watch task rewards 20 gold.
        Host.waitUntil(() -> "120".equals(text(view, R.id.kk_task_tab_gold_text)));
        // Advancing the main looper by a second lets the coin effect finish and remove its view
        // before the list of events is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("flies", "lands"), coin);
        assertEquals("已领取", button(0).getText().toString());

        // The user has signed in on two days, so adapter position 2 in the day strip is the third
        // day, the one now due.
        RecyclerView days = (RecyclerView) list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.kk_sign_in_days);
        days.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The sign-in task's reward of 10 takes the balance from 120 to 130.
        Host.waitUntil(() -> "130".equals(text(view, R.id.kk_task_tab_gold_text)));
        assertEquals(3, user.signDays);
        assertEquals(2, server.taskStatus(user, LiveSdkServer.SIGN_IN_TASK));
    }

    @Test
    public void ratingOpensTheMarketAndBindingReloadsOnResume() throws Exception {
        // Position 3 is the rating task; its confirm dialog must open a market link.
        button(2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.kk_dialog_positive).performClick();
        assertEquals("market", shadowOf(host).getNextStartedActivity().getData().getScheme());
        // Once the rating task is used, its dependent store-rating task is listed as a fifth row.
        Host.waitUntil(() -> list().getChildCount() == 5);
        assertEquals("应用商店好评", text(list().findViewHolderForAdapterPosition(4).itemView, R.id.kk_task_name));

        button(1).performClick();
        // The bind-phone row starts an activity instead of claiming, because the user has no phone
        // bound yet.
        Intent bind = shadowOf(host).getNextStartedActivity();
        ActivityController<VerifyPhoneActivity> controller = Robolectric.buildActivity(VerifyPhoneActivity.class, bind).setup();
        VerifyPhoneActivity verify = controller.get();
        ((EditText) verify.findViewById(R.id.kk_form_phone)).setText("13800000006");
        verify.findViewById(R.id.kk_form_get_code).performClick();
        // The server records the SMS code it sends, and the test types that code back into the
        // form.
        Host.waitUntil(() -> server.smsCode("13800000006") != null);
        ((EditText) verify.findViewById(R.id.kk_form_code)).setText(server.smsCode("13800000006"));
        verify.findViewById(R.id.kk_form_submit).performClick();
        Host.waitUntil(verify::isFinishing);
        // The verify activity is taken through its whole lifecycle so it no longer sits over the
        // host.
        controller.pause().stop().destroy();

        // The popup reloads its tasks on resume, so the bind row turns into a claim button only
        // after this call.
        popup.onResume();
        Host.waitUntil(() -> "领取".equals(button(1).getText().toString()));
    }
}
