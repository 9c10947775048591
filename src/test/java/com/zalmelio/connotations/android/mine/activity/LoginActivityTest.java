/*
 * Tests logging in by account and password and by QQ or WeChat, against a backend taken in setUp
 * and shut down in tearDown. Accounts are made with Host.logIn, and the test logs out before
 * opening LoginActivity, so that the screen does the real login. Each successful path is then
 * checked through the saved user, the SharedPreferences entries, the push channel's address read
 * by reflection and the activity's result code. A wrong password must leave the screen open and no
 * user saved.
 */
package com.zalmelio.connotations.android.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.network.WebSocketManager;
import com.zalmelio.connotations.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import server.backend.BackendServer;

/** Login by account and password, and by QQ or WeChat, through LoginActivity and LoginPresenter2. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    @After
    public void tearDown() throws Exception {
        Host.logOut();
        backend.shutdown();
    }

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fills both fields on the activity and taps the login button; the result arrives
     * asynchronously, so callers must wait for it.
     */
    private static void login(LoginActivity activity, String account, String password) {
        ((EditText) activity.findViewById(R.id.etUserName)).setText(account);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.tvLogin).performClick();
    }

    /** The address the push channel was last asked to connect to. */
    static String pushAddress() throws Exception {
        // Reads the private field "url" of the WebSocketManager singleton by reflection; renaming
        // that field makes getDeclaredField throw NoSuchFieldException.
        Field url = WebSocketManager.class.getDeclaredField("url");
        url.setAccessible(true);
        return (String) url.get(WebSocketManager.getInstance());
    }

    @Test
    public void accountLoginSavesTheUserConnectsThePushChannelAndReturnsOk() throws Exception {
        // The test relies on the account Host.logIn made accepting "secret1" as its password; the
        // id is kept so the saved user can be compared with it.
        String id = Host.logIn("amy").getUserId();
        Host.logOut();
        LoginActivity activity = open();
        login(activity, "amy", "secret1");
        // A finishing activity marks a completed login, so the checks below run only after the
        // response was handled.
        Host.waitUntil(activity::isFinishing);

        UserBean user = AppConfiguration.getInstance().getUserBean();
        assertEquals(id, user.getUserId());
        assertEquals("amy", SpUtils.get("userAccount", ""));
        // The push address ends in "/ws/" plus the user id, so the channel is opened for the
        // account that just logged in.
        assertTrue(pushAddress().endsWith("/ws/" + id));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The next login screen offers the account again.
        assertEquals("amy", ((EditText) open().findViewById(R.id.etUserName)).getText().toString());
    }

    @Test
    public void qqAndWeChatSignInsLogInThroughThirdLogin() throws Exception {
        Host.logOut();
        LoginActivity activity = open();
        // The QQ button needs no typed account: the sign-in ends with the user named "qq user"
        // being saved.
        activity.findViewById(R.id.ivLoginQQ).performClick();
        Host.waitUntil(activity::isFinishing);
        UserBean qq = AppConfiguration.getInstance().getUserBean();
        assertEquals("qq user", qq.getUserName());
        assertTrue(pushAddress().endsWith("/ws/" + qq.getUserId()));

        // Logging out between the two sign-ins makes the WeChat login start with no saved user.
        Host.logOut();
        activity = open();
        activity.findViewById(R.id.ivLoginWeChat).performClick();
        Host.waitUntil(activity::isFinishing);
        assertEquals("weixin user", AppConfiguration.getInstance().getUserBean().getUserName());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysLoggedOut() throws Exception {
        Host.logIn("amy");
        Host.logOut();
        LoginActivity activity = open();
        login(activity, "amy", "wrong1");
        // The toast must carry the backend's message text verbatim, so the wait is on that exact
        // string.
        Host.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // An empty "userBean" entry means no user was saved after the earlier logOut.
        assertEquals("", SpUtils.get("userBean", ""));
    }
}
