package com.zalmelio.connotations.android.publish;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.android.main.bean.UserBean;

import server.backend.BackendServer;

/**
 * What the publish tests do beside Host: the media store starts empty.
 */
public final class TestSession {
    private TestSession() {
    }

    public static BackendServer start() throws Exception {
        TestMediaStore.install();
        return Host.backend();
    }

    public static void end(BackendServer backend) throws Exception {
        backend.shutdown();
    }

    /** Registers and logs in; with a platform the user counts as a QQ or WeChat one, which needs no phone. */
    public static UserBean logIn(String account, String platform) throws Exception {
        UserBean user = Host.logIn(account);
        user.setThirdPlatform(platform);
        AppConfiguration.getInstance().setUserBean(user).save();
        return user;
    }
}
