/*
 * Asks for a reset code for a typed phone number on the shared account form, with the code row and
 * password field hidden. When the code is sent, it hands the number to PhoneRegisterVerify in
 * reset mode and closes. On failure it shows the error and stays. The link opens customer service
 * instead.
 */
package com.galmeto.meshow.account.findpwd;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.net.ErrorMessage;
import com.galmeto.kkcommon.net.request.RequestManager;
import com.galmeto.kkcommon.net.response.model.SmsCodeResponse;
import com.galmeto.kkcommon.util.Util;
import com.galmeto.meshow.R;
import com.galmeto.meshow.account.PhoneRegisterVerify;
import com.galmeto.meshow.main.more.CustomerServiceActivity;
import com.galmeto.meshow.room.sns.request.SmsCodeRequest;

/**
 * Finding a password: by a code sent to the account's phone (then PhoneRegisterVerify sets the
 * new one), or through the customer service.
 */
public class FindPwdTypeActivity extends BaseActivity {
    private EditText phoneInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_account_form);
        title(R.string.kk_find_password);
        phoneInput = (EditText) findViewById(R.id.kk_form_phone);
        findViewById(R.id.kk_form_code_row).setVisibility(TextView.GONE);
        findViewById(R.id.kk_form_password).setVisibility(TextView.GONE);
        TextView submit = (TextView) findViewById(R.id.kk_form_submit);
        submit.setText(R.string.kk_get_code);
        // Code type 3 is the same type PhoneRegisterVerify asks for when its forget flag is set.
        submit.setOnClickListener(v -> RequestManager.getInstance().send(
                new SmsCodeRequest(this, this::onCodeSent, phoneInput.getText().toString(), 3)));
        TextView link = (TextView) findViewById(R.id.kk_form_link);
        link.setText(R.string.kk_customer_service);
        // The From extra carries this class's simple name, FindPwdTypeActivity.
        link.setOnClickListener(v -> startActivity(new Intent(this, CustomerServiceActivity.class)
                .putExtra("From", FindPwdTypeActivity.class.getSimpleName())));
    }

    private void onCodeSent(SmsCodeResponse response) {
        if (response.getResultCode() == 0) {
            // The number passed on is read from the field when the reply arrives, not when the
            // request was sent.
            startActivity(new Intent(this, PhoneRegisterVerify.class)
                    .putExtra("com.galmeto.meshow.account.PhoneRegisterVerify.phonenumber", phoneInput.getText().toString())
                    .putExtra("is_from_forget", true));
            // Finishing removes this step from the back stack, so backing out of the verify screen
            // skips it.
            finish();
        } else {
            Util.showToast(this, ErrorMessage.getMessage(response.getResultCode()));
        }
    }
}
