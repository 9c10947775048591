/*
 * Drives the phone register screen under Robolectric against a fake live SDK server, typing a
 * number with enter and pressing Next with next. The tests cover the button's length check and a
 * new number going on to the code verification screen. They also cover a taken number being
 * offered the login, and the toasts for the send limit and for an unreachable server.
 */
package com.galmeto.meshow.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.galmeto.kkcommon.R;
import com.galmeto.kkcommon.net.request.RequestManager;
import com.galmeto.meshow.room.sns.request.RegisterRequest;
import com.zalmelio.connotations.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.live.LiveSdkServer;

@RunWith(RobolectricTestRunner.class)
public class PhoneRegisterActivityTest {
    private LiveSdkServer server;
    private ActivityController<PhoneRegisterActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = Host.liveSdk();
        controller = Robolectric.buildActivity(PhoneRegisterActivity.class).setup();
    }

    @After
    public void tearDown() throws Exception {
        controller.destroy();
        server.shutdown();
    }

    private void enter(String phone) {
        ((EditText) controller.get().findViewById(com.galmeto.meshow.R.id.edt_input)).setText(phone);
    }

    private void next() {
        controller.get().findViewById(com.galmeto.meshow.R.id.nextButton).performClick();
    }

    @Test
    public void elevenDigitsRegisterAndOpenTheVerifyScreen() throws Exception {
        // Ten digits leave Next disabled, and the eleventh enables it.
        enter("1380000000");
        assertFalse(controller.get().findViewById(com.galmeto.meshow.R.id.nextButton).isEnabled());
        enter("13800000001");
        assertTrue(controller.get().findViewById(com.galmeto.meshow.R.id.nextButton).isEnabled());

        next();
        // The screen finishes when the request succeeds and starts the verify screen with the
        // number as an extra. The server must also have issued an SMS code for that number.
        Host.waitUntil(() -> controller.get().isFinishing());
        Intent verify = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PhoneRegisterVerify.class.getName(), verify.getComponent().getClassName());
        assertEquals("13800000001", verify.getStringExtra("com.galmeto.meshow.account.PhoneRegisterVerify.phonenumber"));
        assertTrue(server.smsCode("13800000001") != null);
    }

    @Test
    public void aRegisteredPhoneIsOfferedTheLogin() throws Exception {
        server.addUser("13800000002", "secret2");
        enter("13800000002");
        next();
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.kk_dialog_positive) != null);
        // Accepting the dialog starts the login screen with the number passed in phoneNum.
        ShadowDialog.getLatestDialog().findViewById(R.id.kk_dialog_positive).performClick();
        Intent login = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(UserLogin.class.getName(), login.getComponent().getClassName());
        assertEquals("13800000002", login.getStringExtra("phoneNum"));
    }

    @Test
    public void countLimitAndOtherCodesShowTheirToasts() throws Exception {
        // Five register requests sent straight through RequestManager use up the number's daily
        // code allowance, so the screen's own request gets the limit toast.
        for (int i = 0; i < 5; i++) {
            RequestManager.getInstance().send(new RegisterRequest(RuntimeEnvironment.getApplication(), "13800000003", null));
        }
        enter("13800000003");
        next();
        Host.waitUntil(() -> "今日获取验证码次数已达上限".equals(ShadowToast.getTextOfLatestToast()));

        // With the server down, the same press shows the network toast, and the screen stays open.
        server.shutdown();
        next();
        Host.waitUntil(() -> "网络不可用，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(controller.get().isFinishing());
    }
}
