package com.zalmelio.connotations;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.google.gson.Gson;
import com.zalmelio.adlibrary.config.AdConfigLoader;
import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.kklive.KKRemoteDataSource;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.permission.PermissionActivity;
import com.zalmelio.connotations.util.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

import server.ads.AdMirrorServer;
import server.backend.BackendServer;
import server.live.LiveServer;

/**
 * The host's part of the app's start: the backend, ad mirror and live list replacements on
 * loopback with the app's settings pointed at them, then the launcher activity of the manifest,
 * its permission request granted, and the splash let run to the screen it opens.
 */
public final class Launcher {
    public final BackendServer backend;
    public final AdMirrorServer ads;
    public final LiveServer live;

    public Launcher() throws Exception {
        backend = Host.backend();
        // A channel "local" (the manifest's UMENG_CHANNEL) whose splash for version code 1 is GDT.
        ads = new AdMirrorServer().start()
                .put("/a/connotations/config.json", "{\"ad_kp_id\":{\"gdt\":\"1101,2001\"},"
                        + "\"channel\":{\"local\":{\"kptype\":\"1:gdt\"}}}");
        AdConfigLoader.mirrors = new String[]{ads.url("/a/"), ads.url("/b/"), ads.url("/c/")};
        live = new LiveServer().start();
        live.addCategory(1, "热门").addRoom(1, room(501, "小鹿")).addRoom(1, room(502, "阿杰"));
        live.addRecommended(room(501, "小鹿")).addNew(room(503, "Momo"));
        KKRemoteDataSource.host = live.host();
        Host.logOut();
        answerOnCallingThread(false);
    }

    /**
     * For the host's own requests before the start. RxAndroid keeps the main thread it first saw
     * until reset, so it is reset on the way back and at the end, for the tests that follow.
     */
    private static void answerOnCallingThread(boolean on) {
        if (on) Host.answerOnCallingThread();
        else RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    private LiveServer.Room room(long id, String name) {
        LiveServer.Room room = new LiveServer.Room(id, name);
        room.liveStatus = 1;
        room.onlineCount = 12;
        room.poster_path_272 = live.host() + "/poster/" + id + ".jpg";
        return room;
    }

    /** Posts a text, with pictures if given, as the saved user, before the app starts. */
    public NewsItemBean post(String content, String... pictures) {
        NetBody body = new NetBody();
        body.newsType = pictures.length == 0 ? "text" : "image";
        body.content = content;
        body.picUrls = new Gson().toJson(pictures);
        answerOnCallingThread(true);
        NewsItemBean news = ApiRequests.postNews(body).toBlocking().single().getData();
        answerOnCallingThread(false);
        return news;
    }

    /** The page that the home tab's pager shows now. */
    public static Fragment homePage(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.vp_pager);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** Registers the account and keeps it with its password, as the login screen does. */
    public UserBean savedUser(String account, String password) throws Exception {
        answerOnCallingThread(true);
        UserBean user = Host.logIn(account);
        answerOnCallingThread(false);
        user.setUserAccount(account);
        user.setUserPW(password);
        AppConfiguration.getInstance().setUserBean(user).save();
        SpUtils.put("userAccount", account);
        return user;
    }

    /** Starts the launcher activity that the manifest names. */
    public ActivityController<? extends Activity> splash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(activityClass(launcher), launcher).setup();
    }

    /** The user grants the permissions the splash asked for; PermissionActivity answers it. */
    public void grant(ActivityController<? extends Activity> splash) {
        Intent request = shadowOf(splash.get()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.getStringArrayExtra("permissions"));
        splash.pause();
        ActivityController<PermissionActivity> answer = Robolectric.buildActivity(PermissionActivity.class, request).setup();
        shadowOf(splash.get()).receiveResult(request, shadowOf(answer.get()).getResultCode(), null);
        splash.resume();
    }

    /** Lets the splash run its course and starts the screen it leaves for. */
    public Activity next(Activity splash) throws Exception {
        Host.waitUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(activityClass(next), next).setup().get();
    }

    /** The whole start: splash, permissions granted, no ad, the main screen. */
    public MainActivity launch() throws Exception {
        ActivityController<? extends Activity> splash = splash();
        grant(splash);
        return (MainActivity) next(splash.get());
    }

    public void stop() throws Exception {
        answerOnCallingThread(false);
        backend.shutdown();
        ads.shutdown();
        live.shutdown();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
