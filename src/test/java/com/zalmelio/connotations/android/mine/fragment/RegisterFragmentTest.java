/*
 * Tests registration from the login screen against a backend taken in setUp and shut down in
 * tearDown. setUp logs out, opens LoginActivity and switches it to the register form. register()
 * fills the form and submits it. Success must save the new user and finish the screen. A
 * mismatched password, a short password or a taken name must each show a toast and save no user.
 */
package com.zalmelio.connotations.android.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.backend.BackendServer;

/** Registering from the login screen: RegisterFragment and LoginPresenter. */
@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {
    private BackendServer backend;
    private LoginActivity activity;
    private View form;

    @Before
    public void setUp() throws Exception {
        // Logging out first makes registration start with no saved user, which the later
        // "userBean" checks depend on.
        backend = Host.backend();
        Host.logOut();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tvRegister).performClick();
        // Idling the main looper lets the register fragment be attached before its view is read
        // from registerContainer.
        ShadowLooper.idleMainLooper();
        form = activity.getSupportFragmentManager().findFragmentById(R.id.registerContainer).getView();
    }

    @After
    public void tearDown() throws Exception {
        Host.logOut();
        backend.shutdown();
    }

    /**
     * The fields are looked up inside the form, because the login screen uses the same ids,
     * etUserName, etPassword and tvRegister, on its own views.
     */
    private void register(String name, String password, String again) {
        ((EditText) form.findViewById(R.id.etUserName)).setText(name);
        ((EditText) form.findViewById(R.id.etPassword)).setText(password);
        ((EditText) form.findViewById(R.id.etPassword2)).setText(again);
        form.findViewById(R.id.tvRegister).performClick();
    }

    @Test
    public void registerSavesTheNewUserAndClosesTheLoginScreen() throws Exception {
        register("bella", "secret1", "secret1");
        Host.waitUntil(activity::isFinishing);
        UserBean user = AppConfiguration.getInstance().getUserBean();
        assertEquals("bella", user.getUserName());
        assertEquals("bella", user.getUserAccount());
        // The account and the name both take the typed name, and the password is saved as typed.
        assertEquals("secret1", user.getUserPW());
    }

    @Test
    public void differingOrShortPasswordsAndATakenNameAreRefused() throws Exception {
        // Both refusals are checked without a wait, so they come from local checks before any
        // request; "short" has 5 characters, one below the 6 to 12 the message asks for.
        register("bella", "secret1", "secret2");
        assertEquals("两次输入的密码不相同，请重新输入！", ShadowToast.getTextOfLatestToast());
        register("bella", "short", "short");
        assertEquals("请输入6-12位密码", ShadowToast.getTextOfLatestToast());
        // The looper is idled so any posted work has run before the check that no user was saved.
        ShadowLooper.idleMainLooper();
        assertEquals("", SpUtils.get("userBean", ""));

        // Host.logIn makes the account "bella", so the same name is now taken when the form is
        // submitted again.
        Host.logIn("bella");
        Host.logOut();
        register("bella", "secret1", "secret1");
        // The taken-name refusal comes back from the server, so the test waits for the toast, and
        // the screen stays open with no user saved.
        Host.waitUntil(() -> "账号已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("", SpUtils.get("userBean", ""));
    }
}
