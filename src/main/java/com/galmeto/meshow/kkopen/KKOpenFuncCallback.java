/*
 * Receives the integer that KKOpen forwards from a dispatcher message.
 */
package com.galmeto.meshow.kkopen;

public interface KKOpenFuncCallback {
    void onFuncResult(int method);
}
