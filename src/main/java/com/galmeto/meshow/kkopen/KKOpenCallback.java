/*
 * Receives the function id, the result and the extras of one KKOpen call.
 */
package com.galmeto.meshow.kkopen;

public interface KKOpenCallback {
    void onResult(int method, KKOpenResult kkOpenRet, Object extras);
}
