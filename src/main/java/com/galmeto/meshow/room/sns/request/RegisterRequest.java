/*
 * Builds the user/register/sms request with the phone as its only parameter. The context argument
 * is not sent, and the answer is parsed as an SmsCodeResponse for the callback.
 */
package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;
import com.galmeto.kkcommon.net.response.model.SmsCodeResponse;

/**
 * Starts a phone registration: the server sends the phone a code.
 */
public class RegisterRequest extends HttpRequest<SmsCodeResponse> {
    public RegisterRequest(Context context, String phone, ResponseCallback<? super SmsCodeResponse> callback) {
        super("user/register/sms", 10001021, SmsCodeResponse.class, callback);
        param("phone", phone);
    }
}
