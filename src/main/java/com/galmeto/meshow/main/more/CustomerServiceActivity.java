/*
 * Customer service screen that picks its title and tip text from the page that opened it, then
 * lets the user dial the service number or open a chat in a messaging app. The caller names itself
 * by putting a simple class name in the "From" extra, and onCreate reads it before initViews so
 * the texts match that page.
 */
package com.galmeto.meshow.main.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galmeto.kkcommon.AppConstants;
import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.util.Util;
import com.galmeto.meshow.R;
import com.galmeto.meshow.account.findpwd.FindPwdTypeActivity;
import com.galmeto.meshow.retrievepw.ChangePhoneTypeActivity;
import com.galmeto.meshow.room.util.RoomUtil;

public class CustomerServiceActivity extends BaseActivity {
    private String title;
    private String tipText;
    private String fromPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_customer_service);
        // Null when the extra is absent; TextUtils.equals then finds no match, and the default
        // texts are used.
        fromPage = getIntent().getStringExtra("From");
        initViews();
    }

    private void initViews() {
        // Matching compares simple class names, so the sender must put exactly
        // FindPwdTypeActivity's or ChangePhoneTypeActivity's simple name in the extra.
        if (TextUtils.equals(fromPage, FindPwdTypeActivity.class.getSimpleName())) {
            title = getString(R.string.kk_find_pwd_failed_btn_tip);
            tipText = getString(R.string.kk_customer_service_tip2);
        } else if (TextUtils.equals(fromPage, ChangePhoneTypeActivity.class.getSimpleName())) {
            title = getString(R.string.kk_change_phone_service_title);
            tipText = getString(R.string.kk_customer_service_tip3);
        } else {
            // Any other source, or none at all, falls back to the forget title and the first tip
            // text.
            title = getString(R.string.forget);
            tipText = getString(R.string.kk_customer_service_tip1);
        }
        initTitleBar(title);
        ((TextView) findViewById(R.id.kk_service_tip)).setText(tipText);
        findViewById(R.id.kk_cus_ser_phone_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialPhone();
            }
        });
        findViewById(R.id.kk_cus_ser_qq_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQq();
            }
        });
        findViewById(R.id.kk_cus_ser_wechat_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWechat();
            }
        });
        ((TextView) findViewById(R.id.kk_service_phone_num)).setText(String.valueOf(AppConstants.SERVICE_PHONE));
    }

    public void dialPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + AppConstants.SERVICE_PHONE));
        startActivity(intent);
    }

    public void openQq() {
        // The app is checked by package name before its URI is launched; without it a toast is
        // shown instead.
        if (RoomUtil.isAppInstalled(this, "com.tencent.mobileqq")) {
            // startActivity on this VIEW intent would throw ActivityNotFoundException if no
            // installed app handled the scheme, which the check above avoids.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=crm&uin=100000001&version=1&src_type=web&web_src=http:://www.company.example"));
            startActivity(intent);
        } else {
            Util.showToast(CustomerServiceActivity.this, R.string.kk_qq_not_install);
        }
    }

    public void openWechat() {
    }
}
