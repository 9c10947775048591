package com.zalmelio.connotations.android.launch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.zalmelio.adlibrary.config.AdConfigLoader;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.Launcher;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.permission.PermissionActivity;
import com.zalmelio.connotations.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start from the manifest's launcher: splash, permissions, silent re-login, ad config, main screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private Launcher launcher;

    @Before
    public void setUp() throws Exception {
        launcher = new Launcher();
    }

    @After
    public void tearDown() throws Exception {
        launcher.stop();
    }

    @Test
    public void startsThroughTheSplashToTheMainScreen() throws Exception {
        UserBean saved = launcher.savedUser("ann", "secret1");
        ActivityController<? extends Activity> splash = launcher.splash();
        Activity welcome = splash.get();
        assertTrue(welcome instanceof WelcomeActivity);
        assertEquals("Connotations(版本:1.0)", ((TextView) welcome.findViewById(R.id.txtappname)).getText().toString());
        assertEquals("Connotations@版权所有", ((TextView) welcome.findViewById(R.id.version)).getText().toString());
        // The permissions are asked for first, and nothing else starts until PermissionActivity answers.
        assertEquals(PermissionActivity.class.getName(),
                shadowOf(welcome).peekNextStartedActivity().getComponent().getClassName());
        launcher.grant(splash);
        // Leaving and coming back during the splash does not start it a second time.
        splash.pause().resume();

        Activity main = launcher.next(welcome);
        assertTrue(main instanceof MainActivity);
        // The splash is finished, so Back from the main screen does not return to it; and it
        // started the main screen once.
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // The saved user was logged in again: the backend's answer is kept, with the password.
        UserBean user = AppConfiguration.getInstance().getUserBean();
        assertEquals(saved.getUserId(), user.getUserId());
        assertEquals("secret1", user.getUserPW());
        assertEquals("ann", SpUtils.get("userAccount", ""));
        assertTrue(user.getWebsocketPath().startsWith("ws://127.0.0.1"));
        // The ad configuration came from the mirror; the GDT splash had no ad, so the main screen opened.
        assertEquals("1101,2001", AdConfigLoader.config.splashIds.get("gdt"));
        // The system config (the app's download URL) is fetched and kept.
        String download = launcher.backend.root() + "download";
        Host.waitUntil(() -> AppConfiguration.getSysConfig() != null
                && download.equals(AppConfiguration.getSysConfig().getAppDownloadUrl()));
    }

    @Test
    public void aWrongSavedPasswordDropsTheSavedUser() throws Exception {
        launcher.savedUser("bob", "changed");
        assertTrue(launcher.launch() instanceof MainActivity);
        assertThrows(IllegalStateException.class, () -> AppConfiguration.getInstance().getUserBean());
    }

    @Test
    public void aSavedQQUserStaysLoggedInOverTwoStarts() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ivLoginQQ).performClick();
        Host.waitUntil(login::isFinishing);
        String id = AppConfiguration.getInstance().getUserBean().getUserId();
        assertTrue(launcher.launch() instanceof MainActivity);
        assertEquals(id, AppConfiguration.getInstance().getUserBean().getUserId());
        // The second start finds the permissions granted.
        assertTrue(launcher.next(launcher.splash().get()) instanceof MainActivity);
        assertEquals(id, AppConfiguration.getInstance().getUserBean().getUserId());
    }

    @Test
    public void withoutNetworkTheSavedUserStays() throws Exception {
        UserBean saved = launcher.savedUser("cy", "secret1");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(launcher.launch() instanceof MainActivity);
        assertEquals(saved.getUserId(), AppConfiguration.getInstance().getUserBean().getUserId());
    }
}
