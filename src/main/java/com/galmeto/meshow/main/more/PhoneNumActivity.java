/*
 * Phone number settings page: shows the bound number formatted, and whether phone login and
 * password login are allowed. It also leads to phone verification for changing the number. Values
 * are refreshed in onResume, so coming back from the verification screen shows the current state.
 * The title-bar back, the system back and the change click each report their own statistics event
 * under page 78.
 */
package com.galmeto.meshow.main.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galmeto.kkcommon.CommonSetting;
import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.util.StatisticsUtil;
import com.galmeto.kkcommon.util.Util;
import com.galmeto.meshow.LoginSession;
import com.galmeto.meshow.R;
import com.galmeto.meshow.retrievepw.VerifyPhoneActivity;

/**
 * 手机页面
 */
public class PhoneNumActivity extends BaseActivity implements View.OnClickListener {
    public static String KEY_FROM = "from";
    private TextView phoneNumView;
    private TextView loginTypeView;
    private TextView pwdView;
    /**
     * Raw, unformatted number cached by refreshPhoneInfo and handed to the verification screen.
     */
    private String phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_activity_phone_num);
        initViews();
    }

    private void initViews() {
        initTitleBar(getString(R.string.kk_phone_num), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Title-bar back reports event 98, while the system back key reports 97, so the
                // two exits are counted apart.
                StatisticsUtil.report(PhoneNumActivity.this, "78", "98");
            }
        }, null);
        phoneNumView = (TextView) findViewById(R.id.kk_phone_num_tv);
        loginTypeView = (TextView) findViewById(R.id.kk_phone_login_text);
        pwdView = (TextView) findViewById(R.id.kk_phone_pwd_text);
        findViewById(R.id.kk_phone_num_change_rl).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.kk_phone_num_change_rl) {
            Intent intent = new Intent(PhoneNumActivity.this, VerifyPhoneActivity.class);
            // onResume has already run refreshPhoneInfo before any click can happen, so this extra
            // carries the current raw number.
            intent.putExtra("phoneNum", phoneNum);
            startActivity(intent);
            // Reported after startActivity; the event code 7801 marks the change-number click.
            StatisticsUtil.report(PhoneNumActivity.this, "78", "7801");


        }
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume and on every return to the foreground, so changes made on the
        // verification screen appear.
        refreshPhoneInfo();
        super.onResume();
        StatisticsUtil.report(PhoneNumActivity.this, "78", "99");
    }

    private void refreshPhoneInfo() {
        // The shown number comes from the session profile, not from the login phone stored in
        // CommonSetting.
        phoneNumView.setText(Util.formatPhoneNumber(LoginSession.getInstance().getUserProfile().getPhoneNum()));
        // The password row shows none only when both the stored login phone and the stored
        // password are empty; either one alone shows allowed.
        if (TextUtils.isEmpty(CommonSetting.getInstance().getLoginPhone())
                && TextUtils.isEmpty(CommonSetting.getInstance().getLoginPwd())) {
            pwdView.setText(getString(R.string.kk_phone_num_login_none));
        } else {
            pwdView.setText(getString(R.string.kk_phone_num_login_allow));
        }
        // The phone-login row depends only on the stored login phone.
        if (TextUtils.isEmpty(CommonSetting.getInstance().getLoginPhone())) {
            loginTypeView.setText(getString(R.string.kk_phone_num_login_none));
        } else {
            loginTypeView.setText(getString(R.string.kk_phone_num_login_allow));
        }
        phoneNum = LoginSession.getInstance().getUserProfile().getPhoneNum();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super runs first, so the activity is already finishing when the event is reported.
        StatisticsUtil.report(this,"78", "97");
    }
}
