/*
 * Checks the bound-phone screen for a user whose login name is a phone number. It shows a masked
 * number with both phone login and phone password switched on. Its change row starts
 * VerifyPhoneActivity carrying the current number. After a new number is verified there, the
 * screen must show that number once it is started and resumed again, so it has to re-read the
 * number on resume.
 */
package com.galmeto.meshow.main.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galmeto.meshow.R;
import com.galmeto.meshow.retrievepw.VerifyPhoneActivity;
import com.zalmelio.connotations.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.live.LiveSdkServer;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumActivityTest {
    private LiveSdkServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.liveSdk();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String text(PhoneNumActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBoundPhoneAndAChangedOneAfterVerifying() throws Exception {
        Host.liveLogIn(server.addUser("13800000004", "secret4"));
        ActivityController<PhoneNumActivity> controller = Robolectric.buildActivity(PhoneNumActivity.class).setup();
        PhoneNumActivity activity = controller.get();
        // The mask keeps the first three and last four digits and stars the four in between.
        assertEquals("138****0004", text(activity, R.id.kk_phone_num_tv));
        assertEquals("已开启", text(activity, R.id.kk_phone_login_text));
        assertEquals("已开启", text(activity, R.id.kk_phone_pwd_text));

        activity.findViewById(R.id.kk_phone_num_change_rl).performClick();
        Intent change = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifyPhoneActivity.class.getName(), change.getComponent().getClassName());
        // The verify screen is handed the current number through the "phoneNum" extra.
        assertEquals("13800000004", change.getStringExtra("phoneNum"));
        // The phone screen is paused and stopped as if covered by the verify screen, so that the
        // later start and resume run its refresh path.
        controller.pause().stop();
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class, change).setup().get();
        ((EditText) verify.findViewById(R.id.kk_form_phone)).setText("13800000005");
        verify.findViewById(R.id.kk_form_get_code).performClick();
        // The code is sent asynchronously, so the test waits until the server has recorded one for
        // the new number.
        Host.waitUntil(() -> server.smsCode("13800000005") != null);
        ((EditText) verify.findViewById(R.id.kk_form_code)).setText(server.smsCode("13800000005"));
        verify.findViewById(R.id.kk_form_submit).performClick();
        // The verify screen finishes itself only after the server has accepted the code.
        Host.waitUntil(verify::isFinishing);

        controller.start().resume();
        // Only the last four digits change, so this also checks that the masked form was rebuilt
        // rather than kept.
        assertEquals("138****0005", text(activity, R.id.kk_phone_num_tv));
    }
}
