/*
 * Runs the phone-binding form. "Get code" asks the server to text a code to the typed phone, and
 * submit sends the phone and code to user/bindPhone. On success the number is written to the
 * session profile and to the saved login, bound is set and the screen finishes. onDestroy reports
 * bound to BindPhoneManager, so a failed request or a back press reports false.
 */
package com.galmeto.meshow.retrievepw;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.galmeto.kkcommon.CommonSetting;
import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.bind.BindPhoneManager;
import com.galmeto.kkcommon.net.ErrorMessage;
import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.RequestManager;
import com.galmeto.kkcommon.net.response.model.BaseResponse;
import com.galmeto.kkcommon.net.response.model.SmsCodeResponse;
import com.galmeto.kkcommon.util.Util;
import com.galmeto.meshow.LoginSession;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.sns.request.SmsCodeRequest;

/**
 * Binds a phone to the account, or puts a new one in place of the bound phone ("phoneNum", shown
 * as a hint): the code sent to the new phone proves it. When the screen closes, BindPhoneManager
 * hears whether a phone was bound.
 */
public class VerifyPhoneActivity extends BaseActivity {
    public static final String EXTRA_BIND = "bind";
    private EditText phoneInput;
    private EditText codeInput;
    /**
     * Set to true only inside a successful bind response, and read once, in onDestroy.
     */
    private boolean bound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_account_form);
        // Only the title follows EXTRA_BIND (default false); the submit button reads "bind phone"
        // either way.
        title(getIntent().getBooleanExtra(EXTRA_BIND, false) ? R.string.kk_bind_phone : R.string.kk_verify_phone);
        phoneInput = (EditText) findViewById(R.id.kk_form_phone);
        String oldPhone = getIntent().getStringExtra("phoneNum");
        if (oldPhone != null) {
            phoneInput.setHint(getString(R.string.kk_new_phone_hint, Util.formatPhoneNumber(oldPhone)));
        }
        codeInput = (EditText) findViewById(R.id.kk_form_code);
        findViewById(R.id.kk_form_password).setVisibility(TextView.GONE);
        // The phone is read when the button is tapped, not when the screen is created, and is sent
        // with type 2; onCodeSent shows the answer as a toast.
        findViewById(R.id.kk_form_get_code).setOnClickListener(v -> RequestManager.getInstance().send(
                new SmsCodeRequest(this, this::onCodeSent, phoneInput.getText().toString(), 2)));
        TextView submit = (TextView) findViewById(R.id.kk_form_submit);
        submit.setText(R.string.kk_bind_phone);
        submit.setOnClickListener(v -> bind());
        TextView link = (TextView) findViewById(R.id.kk_form_link);
        link.setText(R.string.kk_other_ways);
        link.setOnClickListener(v -> startActivity(new Intent(this, ChangePhoneTypeActivity.class)
                .putExtra("phoneNum", oldPhone)));
    }

    private void onCodeSent(SmsCodeResponse response) {
        // Result code 0 means the code was sent; ErrorMessage turns any other code into text.
        Util.showToast(this, response.getResultCode() == 0 ? getString(R.string.kk_code_sent) : ErrorMessage.getMessage(response.getResultCode()));
    }

    private void bind() {
        // Captured before sending, so the saved number is the one that was submitted even if the
        // field is edited while the request runs.
        final String phone = phoneInput.getText().toString();
        RequestManager.getInstance().send(new HttpRequest<BaseResponse>("user/bindPhone", 10001025, BaseResponse.class, response -> {
            if (!response.isSuccess()) {
                Util.showToast(this, ErrorMessage.getMessage(response.getErrorCode()));
                return;
            }
            LoginSession.getInstance().getUserProfile().setPhoneNum(phone);
            CommonSetting setting = CommonSetting.getInstance();
            // The user id, token and password state are kept as they are; only the phone is
            // replaced.
            setting.setLogin(setting.getUserId(), setting.getToken(), phone, setting.getLoginPwd());
            bound = true;
            Util.showToast(this, R.string.kk_phone_bound);
            finish();
        }).param("phone", phone).param("code", codeInput.getText().toString()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs each time the screen is destroyed, so the manager hears false unless a bind
        // response succeeded first.
        BindPhoneManager.getInstance().onBindResult(bound);
    }
}
