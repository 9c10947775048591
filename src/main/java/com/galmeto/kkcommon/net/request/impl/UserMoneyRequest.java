/*
 * Fetches the gold balance from user/money as msg type 51010304; only the saved user id and token
 * that HttpRequest adds identify the user.
 */
package com.galmeto.kkcommon.net.request.impl;

import android.content.Context;

import com.galmeto.kkcommon.net.parser.response.UserMoneyResponse;
import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;

/**
 * The user's gold balance.
 */
public class UserMoneyRequest extends HttpRequest<UserMoneyResponse> {
    public UserMoneyRequest(Context context, ResponseCallback<? super UserMoneyResponse> callback) {
        super("user/money", 51010304, UserMoneyResponse.class, callback);
    }
}
