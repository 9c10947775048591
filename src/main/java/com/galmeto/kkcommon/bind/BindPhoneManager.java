package com.galmeto.kkcommon.bind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galmeto.meshow.LoginSession;
import com.galmeto.meshow.retrievepw.VerifyPhoneActivity;

/**
 * Binds a phone to the logged-in account: the phone screen (VerifyPhoneActivity) does the work
 * and tells how it ended through onBindResult.
 */
public class BindPhoneManager {

    public interface BindCallback {
        void onFailed();

        void onCancel();

        void onSuccess();
    }

    private static final BindPhoneManager instance = new BindPhoneManager();
    private BindCallback callback;

    public static BindPhoneManager getInstance() {
        return instance;
    }

    /** Fails at once when no one is logged in. The two flags are the caller's (false, true from the tasks). */
    public void bindPhone(Context context, BindCallback callback, boolean flag1, boolean flag2) {
        if (!LoginSession.getInstance().isLogin()) {
            callback.onFailed();
            return;
        }
        this.callback = callback;
        Intent intent = new Intent(context, VerifyPhoneActivity.class);
        intent.putExtra(VerifyPhoneActivity.EXTRA_BIND, true);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The phone screen closes: bound or not. */
    public void onBindResult(boolean bound) {
        BindCallback current = callback;
        callback = null;
        if (current != null) {
            if (bound) {
                current.onSuccess();
            } else {
                current.onCancel();
            }
        }
    }
}
