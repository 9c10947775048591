/*
 * Opens the customer-service screen with a "From" extra naming the screen that opened it, and
 * checks that the title and tip follow that screen. A second test checks the contact rows. The
 * phone row must start a dial intent. The messaging row must show a toast until the package it
 * looks for is registered with the shadow package manager, and open a link with its own scheme
 * after that.
 */
package com.galmeto.meshow.main.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.galmeto.meshow.R;
import com.galmeto.meshow.account.findpwd.FindPwdTypeActivity;
import com.galmeto.meshow.retrievepw.ChangePhoneTypeActivity;
import com.zalmelio.connotations.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.live.LiveSdkServer;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {
    private LiveSdkServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.liveSdk();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Each call builds a fresh activity taken through create, start and resume, so the three
     * screens in the first test do not share any state.
     */
    private CustomerServiceActivity open(String from) {
        return Robolectric.buildActivity(CustomerServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerServiceActivity.class).putExtra("From", from)).setup().get();
    }

    private static String text(CustomerServiceActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void titleAndTipFollowTheOpeningScreen() {
        CustomerServiceActivity findPwd = open(FindPwdTypeActivity.class.getSimpleName());
        assertEquals("找回密码失败", text(findPwd, R.id.kk_title_text));
        assertEquals("无法通过手机找回密码时，请联系客服", text(findPwd, R.id.kk_service_tip));
        CustomerServiceActivity changePhone = open(ChangePhoneTypeActivity.class.getSimpleName());
        assertEquals("更换手机号", text(changePhone, R.id.kk_title_text));
        assertEquals("原手机号无法使用时，请联系客服更换", text(changePhone, R.id.kk_service_tip));
        // With no extra, neither known screen matches, and the forgot-password texts are the
        // default.
        CustomerServiceActivity other = open(null);
        assertEquals("忘记密码", text(other, R.id.kk_title_text));
        assertEquals("忘记密码时，可以联系客服找回", text(other, R.id.kk_service_tip));
    }

    @Test
    public void dialsThePhoneAndOpensQqOnlyWhenInstalled() {
        CustomerServiceActivity activity = open(null);
        // The number shown on screen is the same one the dial intent must carry as its tel: data.
        assertEquals("4000000000", text(activity, R.id.kk_service_phone_num));
        activity.findViewById(R.id.kk_cus_ser_phone_ll).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // Before the package is installed, a click must only show the toast and start nothing.
        activity.findViewById(R.id.kk_cus_ser_qq_ll).performClick();
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registering the package info is enough for the activity's next install check to find it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        activity.findViewById(R.id.kk_cus_ser_qq_ll).performClick();
        assertEquals("mqqwpa", shadowOf(activity).getNextStartedActivity().getData().getScheme());
    }
}
