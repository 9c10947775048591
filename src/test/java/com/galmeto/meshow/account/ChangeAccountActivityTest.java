/*
 * Tests the saved-account switch screen under Robolectric against a fake live SDK server. setUp
 * logs in a phone account and then a second account, so both are saved and the second is current.
 * It then waits for the list's three rows: the two accounts, the current one on top, and a last
 * row for adding one. Each test taps rows found through list and row, and tearDown destroys the
 * screen before shutting the server down.
 */
package com.galmeto.meshow.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galmeto.kkcommon.R;
import com.galmeto.meshow.LoginSession;
import com.galmeto.meshow.account.manager.AccountManager;
import com.zalmelio.connotations.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.live.LiveSdkServer;

@RunWith(RobolectricTestRunner.class)
public class ChangeAccountActivityTest {
    private LiveSdkServer server;
    private LiveSdkServer.User kk;
    private LiveSdkServer.User phone;
    private ActivityController<ChangeAccountActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = Host.liveSdk();
        phone = server.addUser("13800000002", "secret2");
        kk = server.addUser("kkuser1", "secret1");
        Host.liveLogIn(phone);
        Host.liveLogIn(kk);
        controller = Robolectric.buildActivity(ChangeAccountActivity.class).setup();
        // The rows may appear after setup returns, so the test waits until all three are there.
        Host.waitUntil(() -> list().getChildCount() == 3);
    }

    @After
    public void tearDown() throws Exception {
        controller.destroy();
        server.shutdown();
    }

    private RecyclerView list() {
        return (RecyclerView) controller.get().findViewById(com.galmeto.meshow.R.id.recycler_view);
    }

    private View row(int position) {
        // Only works for rows that have a bound view holder.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsSavedAccountsAndTapSwitchesLogin() throws Exception {
        assertEquals("kkuser1", ((TextView) row(0).findViewById(com.galmeto.meshow.R.id.name)).getText().toString());
        // The state marker is shown on the current account's row and not on the other.
        assertEquals(View.VISIBLE, row(0).findViewById(com.galmeto.meshow.R.id.state).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(com.galmeto.meshow.R.id.state).getVisibility());

        row(1).performClick();
        Host.waitUntil(() -> controller.get().isFinishing());
        assertEquals(phone.userId, LoginSession.getInstance().getUserId());
        assertEquals("切换账号成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedLoginShowsTheAccountTypesNotice() throws Exception {
        // Changing the stored token makes the server refuse the switch login.
        phone.token = "expired";
        row(1).performClick();
        // A LoadingDialog shows while the request runs, so the wait skips it and stops at the
        // notice that follows. The current user stays unchanged.
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof com.galmeto.kkcommon.widget.LoadingDialog));
        assertEquals(kk.userId, LoginSession.getInstance().getUserId());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(text(notice).contains("手机账号登录已失效"));
    }

    @Test
    public void longPressRemovesAndAddGoesToLogin() throws Exception {
        row(1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.kk_dialog_positive).performClick();
        // After the removal is confirmed, two rows are left: the remaining account and the add
        // row, which row(1) now is.
        Host.waitUntil(() -> list().getAdapter().getItemCount() == 2);
        assertEquals(1, AccountManager.getInstance().getAccounts().size());

        row(1).performClick();
        assertEquals(UserLogin.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(Dialog dialog) {
        StringBuilder all = new StringBuilder();
        // Gathers all the text shown in the dialog, one TextView per line, by walking its view
        // tree depth first.
        collect(dialog.getWindow().getDecorView(), all);
        return all.toString();
    }

    private static void collect(View view, StringBuilder all) {
        // TextView is checked before ViewGroup, so buttons and edit fields, being TextViews, are
        // read for their text too.
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), all);
            }
        }
    }
}
