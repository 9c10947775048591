package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;
import com.galmeto.kkcommon.net.response.model.SmsCodeResponse;

/**
 * Sends a phone a code for a purpose (type 8: register, 2: bind, 3: find the password).
 */
public class SmsCodeRequest extends HttpRequest<SmsCodeResponse> {
    public SmsCodeRequest(Context context, ResponseCallback<? super SmsCodeResponse> callback, String phone, int type) {
        super("user/sms", 10001022, SmsCodeResponse.class, callback);
        param("phone", phone).param("type", type);
    }
}
