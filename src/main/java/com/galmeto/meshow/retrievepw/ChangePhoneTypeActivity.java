/*
 * Reuses the shared account form as a screen with two choices: the phone, code and password rows
 * are hidden, leaving the submit button and the link. Submit opens VerifyPhoneActivity and passes
 * the incoming "phoneNum" extra on unchanged. The link opens CustomerServiceActivity with this
 * class's simple name in "From".
 */
package com.galmeto.meshow.retrievepw;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.meshow.R;
import com.galmeto.meshow.main.more.CustomerServiceActivity;

/**
 * Changing the bound phone: by a code sent to the new phone (VerifyPhoneActivity), or through the
 * customer service.
 */
public class ChangePhoneTypeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_account_form);
        title(R.string.kk_change_phone_service_title);
        // GONE rather than INVISIBLE, so the hidden rows take no space and the form shrinks to its
        // two actions.
        findViewById(R.id.kk_form_phone).setVisibility(TextView.GONE);
        findViewById(R.id.kk_form_code_row).setVisibility(TextView.GONE);
        findViewById(R.id.kk_form_password).setVisibility(TextView.GONE);
        TextView submit = (TextView) findViewById(R.id.kk_form_submit);
        submit.setText(R.string.kk_verify_phone);
        // A missing "phoneNum" is passed on as null, and VerifyPhoneActivity then keeps its
        // default hint.
        submit.setOnClickListener(v -> startActivity(new Intent(this, VerifyPhoneActivity.class)
                .putExtra("phoneNum", getIntent().getStringExtra("phoneNum"))));
        TextView link = (TextView) findViewById(R.id.kk_form_link);
        link.setText(R.string.kk_customer_service);
        link.setOnClickListener(v -> startActivity(new Intent(this, CustomerServiceActivity.class)
                .putExtra("From", ChangePhoneTypeActivity.class.getSimpleName())));
    }
}
