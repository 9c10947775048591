/*
 * Drives the shared account form for logging in by password or, when a subclass's byCode returns
 * true, by an SMS code. onCreate picks the title from byCode and shows either the code row or the
 * password field. login sends the account, a type judged from its length, and the chosen
 * credential; its callback routes a success and closes the screen. The find-password link opens
 * FindPwdTypeActivity.
 */
package com.galmeto.meshow.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.net.ErrorMessage;
import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.RequestManager;
import com.galmeto.kkcommon.net.request.ResponseCallback;
import com.galmeto.kkcommon.net.response.model.LoginResponse;
import com.galmeto.kkcommon.net.response.model.SmsCodeResponse;
import com.galmeto.kkcommon.util.Util;
import com.galmeto.meshow.R;
import com.galmeto.meshow.account.findpwd.FindPwdTypeActivity;
import com.galmeto.meshow.room.router.LoginRouter;
import com.galmeto.meshow.room.sns.request.SmsCodeRequest;

/**
 * Logs in with an account (an 11-digit phone or a KK id) and its password; a success is routed
 * (LoginRouter) and closes the screen. Extra "phoneNum" fills the account in.
 */
public class UserLogin extends BaseActivity {
    /**
     * Protected so subclasses such as StartPhoneLogin can reach the form fields.
     */
    protected EditText accountInput;
    protected EditText codeInput;
    protected EditText passwordInput;

    /** Whether the screen logs in with an SMS code instead of a password. */
    protected boolean byCode() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_account_form);
        title(byCode() ? R.string.kk_phone_login : R.string.kk_login);
        accountInput = (EditText) findViewById(R.id.kk_form_phone);
        accountInput.setText(getIntent().getStringExtra("phoneNum"));
        codeInput = (EditText) findViewById(R.id.kk_form_code);
        passwordInput = (EditText) findViewById(R.id.kk_form_password);
        // Only one credential input is visible at a time, and it matches the parameter login
        // sends.
        findViewById(R.id.kk_form_code_row).setVisibility(byCode() ? View.VISIBLE : View.GONE);
        passwordInput.setVisibility(byCode() ? View.GONE : View.VISIBLE);
        // The code is requested, with a fixed code type, for whatever the account field holds when
        // the button is tapped.
        findViewById(R.id.kk_form_get_code).setOnClickListener(v -> RequestManager.getInstance().send(
                new SmsCodeRequest(this, this::onCodeSent, accountInput.getText().toString(), 4)));
        TextView submit = (TextView) findViewById(R.id.kk_form_submit);
        submit.setText(R.string.kk_login);
        submit.setOnClickListener(v -> login());
        TextView link = (TextView) findViewById(R.id.kk_form_link);
        link.setText(R.string.kk_forget_password);
        link.setOnClickListener(v -> startActivity(new Intent(this, FindPwdTypeActivity.class)));
    }

    private void onCodeSent(SmsCodeResponse response) {
        Util.showToast(this, response.getResultCode() == 0 ? getString(R.string.kk_code_sent) : ErrorMessage.getMessage(response.getResultCode()));
    }

    private void login() {
        String account = accountInput.getText().toString();
        ResponseCallback<LoginResponse> callback = response -> {
            if (response.isSuccess()) {
                // Only a success closes the screen; a failure keeps the typed values for a retry.
                LoginRouter.open(this, response.getUserInfo());
                finish();
            } else {
                Util.showToast(this, ErrorMessage.getMessage(response.getErrorCode()));
            }
        };
        // An account of exactly 11 characters is sent as type 2 and anything else as type 1:
        // 12345678901 gives 2, 10086 gives 1. The credential goes under code or password and is
        // read from the matching field.
        RequestManager.getInstance().send(new HttpRequest<LoginResponse>("user/login", -65420, LoginResponse.class, callback)
                .param("type", account.length() == 11 ? 2 : 1).param("account", account)
                .param(byCode() ? "code" : "password", (byCode() ? codeInput : passwordInput).getText().toString()));
    }
}
