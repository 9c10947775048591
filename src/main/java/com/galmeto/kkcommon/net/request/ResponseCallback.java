package com.galmeto.kkcommon.net.request;

import com.galmeto.kkcommon.net.parser.response.BaseResponse;

/**
 * Receives the answer of a request (RequestManager) or every answer of its type
 * (ResponseDispatcher), on the main thread.
 */
public interface ResponseCallback<T extends BaseResponse> {
    void onResponse(T response) throws Exception;
}
