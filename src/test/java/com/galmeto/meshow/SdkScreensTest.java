/*
 * Opens the live SDK screens one after another through the actions that start them. Each time it
 * checks that the expected screen is launched and that its main view is shown. Every step goes
 * through opens, which runs an action, takes the next started intent from the application and
 * builds that screen from it. The fake server from setUp answers the network calls some actions
 * make, and screens opened earlier serve as the source of later steps.
 */
package com.galmeto.meshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galmeto.kkcommon.bind.BindPhoneManager;
import com.galmeto.kkcommon.util.Util;
import com.galmeto.meshow.account.PhoneRegisterActivity;
import com.galmeto.meshow.account.PhoneRegisterVerify;
import com.galmeto.meshow.account.ServiceAgreementActivity;
import com.galmeto.meshow.account.StartPhoneLogin;
import com.galmeto.meshow.account.UserLogin;
import com.galmeto.meshow.account.findpwd.FindPwdTypeActivity;
import com.galmeto.meshow.main.more.CustomerServiceActivity;
import com.galmeto.meshow.retrievepw.ChangePhoneTypeActivity;
import com.galmeto.meshow.retrievepw.VerifyPhoneActivity;
import com.zalmelio.connotations.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.live.LiveSdkServer;

/**
 * Each live SDK screen of the manifest, opened as the SDK's own code starts it. Nothing in the code
 * starts ChangeAccountActivity, PhoneRegisterActivity or PhoneNumActivity (their own tests open them).
 */
@RunWith(RobolectricTestRunner.class)
public class SdkScreensTest {
    private LiveSdkServer server;

    /**
     * Like Runnable, but an entry may throw checked exceptions.
     */
    private interface Entry {
        void run() throws Exception;
    }

    @Before
    public void setUp() throws Exception {
        server = Host.liveSdk();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Starts the screen its entry point asks for (maybe after an answer), and finds its main view. */
    private static <T extends Activity> T opens(Entry entry, Class<T> screen, int mainView) throws Exception {
        entry.run();
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each step consumes exactly one
        // launch.
        Host.waitUntil(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), intent[0].getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, intent[0]).setup().get();
        View view = opened.findViewById(mainView);
        // The screen's simple name is the failure message, so a failed step names its screen.
        assertTrue(screen.getSimpleName(), view != null && view.isShown());
        return opened;
    }

    @Test
    public void everyScreenOpensFromItsEntryPoint() throws Exception {
        // The same number is entered below in the forgotten-password and register forms, so it
        // belongs to an existing account there.
        Host.liveLogIn(server.addUser("13800000001", "secret1"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        UserLogin login = opens(() -> Util.toLogin(host), UserLogin.class, R.id.kk_form_password);
        FindPwdTypeActivity findPwd = opens(() -> login.findViewById(R.id.kk_form_link).performClick(), FindPwdTypeActivity.class, R.id.kk_form_phone);
        opens(() -> findPwd.findViewById(R.id.kk_form_link).performClick(), CustomerServiceActivity.class, R.id.kk_service_phone_num);
        opens(() -> {
            ((EditText) findPwd.findViewById(R.id.kk_form_phone)).setText("13800000001");
            findPwd.findViewById(R.id.kk_form_submit).performClick();
        }, PhoneRegisterVerify.class, R.id.kk_form_code);
        // The phone binding flow starts at the phone verification screen, whose link leads on to
        // the change-phone options.
        VerifyPhoneActivity verify = opens(() -> BindPhoneManager.getInstance().bindPhone(host, null, false, true), VerifyPhoneActivity.class, R.id.kk_form_code);
        opens(() -> verify.findViewById(R.id.kk_form_link).performClick(), ChangePhoneTypeActivity.class, R.id.kk_form_submit);
        opens(() -> new ActionWebviewBuilder().setContext(host).setUrl("https://news.example/today").start(), ActionWebview.class, R.id.kk_webview);

        // The agreement and the phone login open from the register screen only ("backClass" picks the phone login).
        PhoneRegisterActivity register = Robolectric.buildActivity(PhoneRegisterActivity.class,
                new Intent(host, PhoneRegisterActivity.class).putExtra("backClass", "StartKKLogin")).setup().get();
        opens(() -> register.findViewById(R.id.agreement).performClick(), ServiceAgreementActivity.class, R.id.kk_title_text);
        opens(() -> {
            ((EditText) register.findViewById(R.id.edt_input)).setText("13800000001");
            register.findViewById(R.id.nextButton).performClick();
            // The number is already registered, so Next first brings up a dialog, and its positive
            // button leads on to the phone login.
            Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.kk_dialog_positive) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.kk_dialog_positive).performClick();
        }, StartPhoneLogin.class, R.id.kk_form_code);
    }
}
