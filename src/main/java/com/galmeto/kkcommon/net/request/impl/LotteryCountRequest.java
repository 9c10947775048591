/*
 * Asks task/lotteryCount for the draw count under msg type 51010305.
 */
package com.galmeto.kkcommon.net.request.impl;

import android.content.Context;

import com.galmeto.kkcommon.net.parser.response.ValueResponse;
import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;
import com.google.gson.reflect.TypeToken;

/**
 * How many lottery draws the user has.
 */
public class LotteryCountRequest extends HttpRequest<ValueResponse<Integer>> {
    public LotteryCountRequest(Context context, ResponseCallback<? super ValueResponse<Integer>> callback) {
        // A TypeToken keeps the Integer argument, so Gson reads value as an Integer rather than
        // losing its type to erasure.
        super("task/lotteryCount", 51010305, new TypeToken<ValueResponse<Integer>>() {
        }.getType(), callback);
    }
}
