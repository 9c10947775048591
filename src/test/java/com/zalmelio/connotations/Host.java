package com.zalmelio.connotations;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.data.DatabaseHelper;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.network.OssUploader;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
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
        // Each test is a new start: the app answers on the main looper (a test before may have
        // set another scheduler), opens its own database, and sets its file-store uploader up
        // from the first upload.
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        DatabaseHelper.instance = null;
        Field uploader = OssUploader.class.getDeclaredField("instance");
        uploader.setAccessible(true);
        uploader.set(null, null);
        return backend;
    }

    /** Registers an account on the backend and keeps it as the logged-in user, as login does. */
    public static UserBean logIn(String account) {
        NetBody body = new NetBody();
        body.userAccount = account;
        body.password = "secret1";
        UserBean user = data(() -> ApiRequests.registerUser(body));
        AppConfiguration.getInstance().setUserBean(user).save();
        return user;
    }

    /** Makes a post as the logged-in user: pictures and video are addresses, as after an upload. */
    public static NewsItemBean post(String type, String content, String topic, String... media) {
        NetBody body = new NetBody();
        body.newsType = type;
        body.content = content;
        body.topic = topic;
        if ("video".equals(type)) body.videoUrl = media[0];
        else if (media.length > 0) body.picUrls = new Gson().toJson(media);
        return data(() -> ApiRequests.postNews(body));
    }

    /** The answer of one of the app's requests (a test's own data), delivered on the main looper as the app gets it. */
    @SuppressWarnings("unchecked")
    public static <T> T data(Callable<Observable<RetrofitResult<T>>> request) {
        Object[] answer = new Object[1];
        try {
            request.call().subscribe(result -> answer[0] = result, error -> answer[0] = error);
            waitUntil(() -> answer[0] != null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (answer[0] instanceof Throwable) throw new IllegalStateException((Throwable) answer[0]);
        return ((RetrofitResult<T>) answer[0]).getData();
    }

    /** The code the backend texted to the phone, as its owner reads it. */
    @SuppressWarnings("unchecked")
    public static String smsCode(BackendServer backend, String phone) throws Exception {
        Field codes = BackendServer.class.getDeclaredField("smsCodes");
        codes.setAccessible(true);
        synchronized (backend) {
            return ((Map<String, String>) codes.get(backend)).get(phone);
        }
    }

    public static void logOut() {
        AppConfiguration.getInstance().setUserBean(null).save();
    }

    /** Runs the main looper until the condition holds (the app answers on the main thread). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger moving over the view from y0 to y1, slowly enough not to fling. */
    public static void drag(View view, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, y1, 0));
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
