package com.zalmelio.connotations;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.RequestManager;
import com.galmeto.kkcommon.net.response.model.LoginResponse;
import com.galmeto.meshow.KKOpenSdk;
import com.galmeto.meshow.LoginSession;
import com.galmeto.meshow.room.router.LoginRouter;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.schedulers.Schedulers;
import server.backend.BackendServer;
import server.live.LiveSdkServer;

/**
 * What the tests do as the app's host: start the backend replacement and point the app at it, log a
 * user in, and let the main looper run until the app has done what a test waits for.
 */
public final class Host {
    private Host() {
    }

    /** Starts the backend replacement on a free loopback port and points ApiRequests at it. */
    public static BackendServer backend() throws Exception {
        BackendServer backend = new BackendServer().start();
        ApiRequests.baseUrl = backend.baseUrl();
        return backend;
    }

    /** Registers an account on the backend and keeps it as the logged-in user, as login does. */
    public static UserBean logIn(String account) {
        NetBody body = new NetBody();
        body.userAccount = account;
        body.password = "secret1";
        UserBean user = ApiRequests.registerUser(body).toBlocking().single().getData();
        AppConfiguration.getInstance().setUserBean(user).save();
        return user;
    }

    public static void logOut() {
        AppConfiguration.getInstance().setUserBean(null).save();
    }

    /** Runs the main looper until the condition holds (the app answers on the main thread). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes RxAndroid's main thread the calling thread, for tests that block on a request. */
    public static void answerOnCallingThread() {
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
    }

    /** Starts the live SDK's stand-in server, points the SDK's requests at it and starts the SDK. */
    public static LiveSdkServer liveSdk() throws Exception {
        LiveSdkServer server = new LiveSdkServer().start();
        RequestManager.baseUrl = server.baseUrl();
        KKOpenSdk.init(RuntimeEnvironment.getApplication(), false);
        return server;
    }

    /** Logs the live SDK in with the user's password, as its login screen does. */
    public static void liveLogIn(LiveSdkServer.User user) throws Exception {
        RequestManager.getInstance().send(new HttpRequest<LoginResponse>("user/login", -65420, LoginResponse.class,
                response -> LoginRouter.open(RuntimeEnvironment.getApplication(), response.getUserInfo()))
                .param("type", user.type).param("account", user.account).param("password", user.password));
        waitUntil(() -> LoginSession.getInstance().getUserId() == user.userId);
    }
}
