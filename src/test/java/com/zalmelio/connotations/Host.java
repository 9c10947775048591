package com.zalmelio.connotations;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.RequestManager;
import com.galmeto.kkcommon.net.response.model.LoginResponse;
import com.galmeto.meshow.KKOpenSdk;
import com.galmeto.meshow.LoginSession;
import com.galmeto.meshow.room.router.LoginRouter;
import com.zalmelio.connotations.android.launch.activity.MainActivity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.Gson;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Map;

import rx.Observable;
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
    public static UserBean logIn(String account) throws Exception {
        NetBody body = new NetBody();
        body.userAccount = account;
        body.password = "secret1";
        UserBean user = answer(ApiRequests.registerUser(body)).getData();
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
    public static <T> T data(Callable<Observable<RetrofitResult<T>>> request) {
        try {
            return answer(request.call()).getData();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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

    /** Waits, running the main looper, for the one answer of a request the app would send. */
    public static <T> T answer(Observable<T> request) throws Exception {
        List<T> answers = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        request.subscribe(answers::add, errors::add);
        waitUntil(() -> !answers.isEmpty() || !errors.isEmpty());
        if (!errors.isEmpty()) {
            throw new AssertionError(errors.get(0));
        }
        return answers.get(0);
    }

    /** Starts the main screen and taps its bottom tab {@code tab} (0 home ... 3 mine). */
    public static MainActivity openTab(int tab) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(tab).performClick();
        waitUntil(() -> true);
        return main;
    }

    /** What a user reads in a view tree: the text of each shown TextView, each followed by "|". */
    public static String text(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            text.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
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

    /** A finger's touch at the view's centre, sent through the window it is shown in. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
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
        AndroidSchedulers.reset();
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
