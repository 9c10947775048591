/*
 * Keeps the logged-in user and the system config in memory and persists both as Gson JSON strings
 * through SpUtils. The user is read from storage lazily once; setUserBean then changes only memory
 * until save writes it back, as in setUserBean(u).save(). The system config is static and is read
 * from storage again on each call while it is null. Every method is synchronized on its lock, so
 * reads and writes do not interleave.
 */
package com.zalmelio.connotations;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalmelio.connotations.android.main.bean.SysConfigBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.util.SpUtils;

/**
 * The logged-in user and the server's system config, kept in the "share_data" preferences.
 * getUserBean throws while nobody is logged in: callers catch that to ask for a login.
 */
public class AppConfiguration {
    private static final String KEY_USER = "userBean";
    private static final String KEY_SYS_CONFIG = "sysConfig";
    private static final AppConfiguration instance = new AppConfiguration();
    private static SysConfigBean sysConfig;

    private UserBean userBean;
    /**
     * True after the first read or any setUserBean, so storage is read at most once and later
     * calls serve memory, even when it holds null.
     */
    private boolean loaded;

    public static AppConfiguration getInstance() {
        return instance;
    }

    public synchronized UserBean getUserBean() {
        if (!loaded) {
            String json = (String) SpUtils.get(KEY_USER, "");
            // An empty stored string means nobody is logged in.
            userBean = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserBean.class);
            loaded = true;
        }
        if (userBean == null) {
            // Thrown on every call while the user is null, including after setUserBean(null).
            throw new IllegalStateException("not logged in");
        }
        return userBean;
    }

    public synchronized AppConfiguration setUserBean(UserBean userBean) {
        this.userBean = userBean;
        loaded = true;
        return this;
    }

    public synchronized void save() {
        // A null user is stored as "", which getUserBean reads back as logged out.
        SpUtils.put(KEY_USER, userBean == null ? "" : new Gson().toJson(userBean));
    }

    public static synchronized void saveSysConfig(SysConfigBean config) {
        sysConfig = config;
        // Updates memory and storage together; null is stored as "".
        SpUtils.put(KEY_SYS_CONFIG, config == null ? "" : new Gson().toJson(config));
    }

    public static synchronized SysConfigBean getSysConfig() {
        // An empty stored value leaves this null, so storage is read again on the next call.
        if (sysConfig == null) {
            String json = (String) SpUtils.get(KEY_SYS_CONFIG, "");
            sysConfig = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, SysConfigBean.class);
        }
        return sysConfig;
    }
}
