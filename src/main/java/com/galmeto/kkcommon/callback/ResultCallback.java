package com.galmeto.kkcommon.callback;

/**
 * Receives the result of an asynchronous load.
 */
public interface ResultCallback<T> {
    void invoke(T result);
}
