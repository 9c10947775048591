package com.galmeto.kkcommon.net.parser.model;

/**
 * An account answer that carries data (the third-party auth's encrypted account).
 */
public class AccountResponse<T> extends BaseResponse {
    private T data;

    public boolean isSuccessful() {
        return isSuccess();
    }

    public T getData() {
        return data;
    }
}
