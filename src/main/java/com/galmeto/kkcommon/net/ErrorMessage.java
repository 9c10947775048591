/*
 * Maps a server error code to text from the SDK's application context; codes without their own
 * string fall back to a generic text formatted with the code.
 */
package com.galmeto.kkcommon.net;

import com.galmeto.kkcommon.KKCommonApplication;
import com.galmeto.kkcommon.R;

/**
 * The text shown for a live-SDK server's error code.
 */
public class ErrorMessage {
    public static String getMessage(long code) {
        int resId;
        // -1 is the rc HttpRequest produces when no answer could be read, so it shows the
        // no-network text.
        if (code == -1) {
            resId = R.string.kk_error_no_network;
        } else if (code == 1220009) {
            resId = R.string.regist_phone_count_limit;
        } else if (code == 1220010) {
            resId = R.string.kk_error_phone_invalid;
        } else if (code == 1220012) {
            resId = R.string.register_phone_used;
        } else if (code == 1220013) {
            resId = R.string.kk_error_code_wrong;
        } else if (code == 1220014) {
            resId = R.string.kk_error_phone_unknown;
        } else if (code == 1220001) {
            resId = R.string.kk_error_login;
        } else {
            return KKCommonApplication.getApplicationContext().getString(R.string.kk_error_code, code);
        }
        return KKCommonApplication.getApplicationContext().getString(resId);
    }
}
