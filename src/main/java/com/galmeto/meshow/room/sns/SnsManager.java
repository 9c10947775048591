package com.galmeto.meshow.room.sns;

import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.RequestManager;
import com.galmeto.kkcommon.net.response.model.LoginResponse;

/**
 * Logs a saved account in again. The answer (msg type -65420) goes to the ResponseDispatcher
 * listeners, which route a success (LoginRouter).
 */
public class SnsManager {
    private static final SnsManager instance = new SnsManager();

    public static SnsManager getInstance() {
        return instance;
    }

    /** A third-party account (negative type), by its account. */
    public void relogin(String account, int type) {
        login(type, account, null, null);
    }

    public void loginSns(int type, String credential) {
        login(type, null, credential, null);
    }

    public void loginSnsWithExtra(int type, String credential, String extra) {
        login(type, null, credential, extra);
    }

    private void login(int type, String account, String credential, String extra) {
        RequestManager.getInstance().send(new HttpRequest<LoginResponse>("user/login", -65420, LoginResponse.class, null)
                .param("type", type).param("account", account).param("credential", credential).param("extra", extra));
    }
}
