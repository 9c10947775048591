/*
 * Shows the fixed layout kk_service_agreement under the agreement title, with no state or
 * behaviour beyond onCreate.
 */
package com.galmeto.meshow.account;

import android.os.Bundle;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.meshow.R;

/**
 * The service agreement a user accepts by registering.
 */
public class ServiceAgreementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_service_agreement);
        title(R.string.kk_service_agreement);
    }
}
