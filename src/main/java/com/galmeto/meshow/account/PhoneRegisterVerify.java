/*
 * Runs the second step shared by registering and resetting a password. The number comes from the
 * previous screen, a code can be requested for it, and submitting sends the number, code and
 * password to one of two endpoints. The forget flag read in onCreate steers every later choice:
 * title, code type, button text, endpoint and what a success does. Replies arrive in onCodeSent
 * and onSubmitted.
 */
package com.galmeto.meshow.account;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.net.ErrorMessage;
import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.RequestManager;
import com.galmeto.kkcommon.net.request.ResponseDispatcher;
import com.galmeto.kkcommon.net.response.model.LoginResponse;
import com.galmeto.kkcommon.net.response.model.SmsCodeResponse;
import com.galmeto.kkcommon.util.Util;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.router.LoginRouter;
import com.galmeto.meshow.room.sns.request.SmsCodeRequest;

/**
 * The second step of a phone registration, or of finding a password (is_from_forget): the code
 * sent to the phone and a password. A registration logs the new user in and tells the register
 * screens to close (msg type -65528); a new password closes the screen.
 */
public class PhoneRegisterVerify extends BaseActivity {
    private String phone;
    private boolean forget;
    private EditText codeInput;
    private EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_account_form);
        // The number comes only from this extra; the form's phone field below only shows it.
        phone = getIntent().getStringExtra("com.galmeto.meshow.account.PhoneRegisterVerify.phonenumber");
        forget = getIntent().getBooleanExtra("is_from_forget", false);
        title(forget ? R.string.kk_find_password : R.string.user_register_title);
        EditText phoneView = (EditText) findViewById(R.id.kk_form_phone);
        phoneView.setText(phone);
        // Disabling the field keeps the number in the code request and the submitted number the
        // same.
        phoneView.setEnabled(false);
        codeInput = (EditText) findViewById(R.id.kk_form_code);
        passwordInput = (EditText) findViewById(R.id.kk_form_password);
        // The code type passed to SmsCodeRequest depends on forget; the reply goes to onCodeSent.
        findViewById(R.id.kk_form_get_code).setOnClickListener(v -> RequestManager.getInstance().send(
                new SmsCodeRequest(this, this::onCodeSent, phone, forget ? 3 : 8)));
        TextView submit = (TextView) findViewById(R.id.kk_form_submit);
        submit.setText(forget ? R.string.kk_reset_password : R.string.kk_register);
        submit.setOnClickListener(v -> submit());
        // The form's bottom link is hidden here; the login screen uses it for its find-password
        // link.
        findViewById(R.id.kk_form_link).setVisibility(TextView.GONE);
    }

    private void onCodeSent(SmsCodeResponse response) {
        // Result code 0 counts as sent; any other code is turned into a message by ErrorMessage.
        Util.showToast(this, response.getResultCode() == 0 ? getString(R.string.kk_code_sent) : ErrorMessage.getMessage(response.getResultCode()));
    }

    private void submit() {
        // The endpoint and request id both follow forget; the code and password are read from
        // their fields when the button is tapped.
        RequestManager.getInstance().send(new HttpRequest<LoginResponse>(forget ? "user/resetPwd" : "user/register",
                forget ? 10001023 : 10001024, LoginResponse.class, this::onSubmitted)
                .param("phone", phone).param("code", codeInput.getText().toString())
                .param("password", passwordInput.getText().toString()));
    }

    private void onSubmitted(LoginResponse response) {
        // A failed reply shows its error and leaves the screen open, so the user can try again.
        if (!response.isSuccess()) {
            Util.showToast(this, ErrorMessage.getMessage(response.getErrorCode()));
            return;
        }
        if (forget) {
            Util.showToast(this, R.string.kk_password_reset);
        } else {
            LoginRouter.open(this, response.getUserInfo());
            // After routing the new user, a LoginResponse is built with the fixed type and the
            // same user info, and is dispatched to other listeners.
            ResponseDispatcher.getInstance().dispatch(new LoginResponse(-65528, response.getUserInfo()));
        }
        // Both successful branches close this screen; only failures reach the early return above.
        finish();
    }
}
