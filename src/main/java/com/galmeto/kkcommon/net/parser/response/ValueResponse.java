package com.galmeto.kkcommon.net.parser.response;

/**
 * An answer that carries one value (the lottery count).
 */
public class ValueResponse<T> extends BaseResponse {
    private T value;

    public T getValue() {
        return value;
    }
}
