package com.zalmelio.connotations.android.publish;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.network.OssUploader;

import java.lang.reflect.Field;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import server.backend.BackendServer;

/**
 * What the publish tests do beside Host: the app answers on the main looper (RxAndroid keeps the
 * main scheduler it first made, so an earlier test's choice is undone), the media store and the
 * uploader start empty, nobody is logged in until a test logs a user in.
 */
public final class TestSession {
    private TestSession() {
    }

    /** Starts logged out, whatever an earlier test left. */
    public static BackendServer start() throws Exception {
        Host.logOut();
        mainLooper();
        TestMediaStore.install();
        // the uploader keeps the file store it was first given; each backend has its own
        Field uploader = OssUploader.class.getDeclaredField("instance");
        uploader.setAccessible(true);
        uploader.set(null, null);
        return Host.backend();
    }

    public static void end(BackendServer backend) throws Exception {
        Host.logOut();
        mainLooper();
        backend.shutdown();
    }

    /** Registers and logs in; with a platform the user counts as a QQ or WeChat one, which needs no phone. */
    public static UserBean logIn(String account, String platform) throws Exception {
        UserBean user = Host.logIn(account);
        user.setThirdPlatform(platform);
        AppConfiguration.getInstance().setUserBean(user).save();
        return user;
    }

    private static void mainLooper() {
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }
}
