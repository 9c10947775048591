/*
 * Result of a KKOpen call: an error code, where 0 means success, and an optional message.
 */
package com.galmeto.meshow.kkopen;

import android.text.TextUtils;

public final class KKOpenResult {

    public long errorCode;
    public String errMsg;

    KKOpenResult(int errorCode, String errMsg) {
        this.errorCode = errorCode;
        this.errMsg = errMsg;
    }

    @Override
    public String toString() {
        // The message part is left out when errMsg is null or empty.
        if (TextUtils.isEmpty(errMsg))
            return "KKOpenRet: errorCode = " + errorCode;
        else
            return "KKOpenRet: errorCode = " + errorCode + ", errMsg = "
                    + errMsg;
    }
}
