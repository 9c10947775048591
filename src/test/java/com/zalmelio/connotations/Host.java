package com.zalmelio.connotations;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.schedulers.Schedulers;
import server.backend.BackendServer;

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
    public static UserBean logIn(String account) throws Exception {
        NetBody body = new NetBody();
        body.userAccount = account;
        body.password = "secret1";
        UserBean user = request(ApiRequests.registerUser(body));
        AppConfiguration.getInstance().setUserBean(user).save();
        return user;
    }

    /**
     * Sends a request as the app does and waits for its data; the answer comes on the main thread,
     * so blocking there on it would never end.
     */
    @SuppressWarnings("unchecked")
    public static <T> T request(Observable<RetrofitResult<T>> request) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        request.subscribe(result::set, result::set);
        waitUntil(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError("request failed", (Throwable) result.get());
        return ((RetrofitResult<T>) result.get()).getData();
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

    /** Whether a TextView under root shows the text (lists show their rows once laid out). */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    /** Clicks the first view under root that shows the text; false if none does. */
    public static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root.performClick();
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    /** Makes RxAndroid's main thread the calling thread, for tests that block on a request. */
    public static void answerOnCallingThread() {
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
    }
}
