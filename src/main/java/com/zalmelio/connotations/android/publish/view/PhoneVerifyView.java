/*
 * View callback reporting a phone number together with its verification code.
 */
package com.zalmelio.connotations.android.publish.view;

import com.zalmelio.connotations.base.BaseView;

public interface PhoneVerifyView extends BaseView {
    void onPhoneVerified(String phone, String verifyCode);
}
