package com.galmeto.kkcommon;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The live SDK's saved state: the logged-in user and token, the gold balance last seen, the login
 * phone and password state, and the third-party page.
 */
public class CommonSetting {
    private static final CommonSetting instance = new CommonSetting();

    public static CommonSetting getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return KKCommonApplication.getApplicationContext().getSharedPreferences("kk_common_setting", Context.MODE_PRIVATE);
    }

    public long getUserId() {
        return prefs().getLong("userId", 0);
    }

    public String getToken() {
        return prefs().getString("token", null);
    }

    /** Keeps the logged-in user; a phone or password that logs it in is kept non-empty. */
    public void setLogin(long userId, String token, String loginPhone, String loginPwd) {
        prefs().edit().putLong("userId", userId).putString("token", token)
                .putString("loginPhone", loginPhone).putString("loginPwd", loginPwd).apply();
    }

    public long getMoney() {
        return prefs().getLong("money", 0);
    }

    public void setMoney(long money) {
        prefs().edit().putLong("money", money).apply();
    }

    public String getLoginPhone() {
        return prefs().getString("loginPhone", null);
    }

    public String getLoginPwd() {
        return prefs().getString("loginPwd", null);
    }

    public boolean isThirdPartyAuthed() {
        return prefs().getBoolean("thirdPartyAuthed", false);
    }

    public void setThirdPartyUrl(String url) {
        prefs().edit().putString("thirdPartyUrl", url).apply();
    }
}
