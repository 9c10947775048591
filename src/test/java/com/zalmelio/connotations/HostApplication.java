package com.zalmelio.connotations;

import com.facebook.soloader.SoLoader;
import com.zalmelio.connotations.network.OssUploader;
import com.zalmelio.connotations.network.WebSocketManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The app as Robolectric hosts it: a JVM has no native libraries to unpack, so the native loader
 * is put in its test mode before the app starts. Robolectric runs many app starts in one JVM, so
 * each start also begins with the process-wide state a new process would have: a new event bus,
 * no push channel, no file store client, no logged-in user in memory, RxAndroid's main thread.
 */
public class HostApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
            clear(EventBus.class, null, "defaultInstance");
            clear(WebSocketManager.class, null, "instance");
            clear(OssUploader.class, null, "instance");
            clear(AppConfiguration.class, AppConfiguration.getInstance(), "userBean");
            Field loaded = AppConfiguration.class.getDeclaredField("loaded");
            loaded.setAccessible(true);
            loaded.setBoolean(AppConfiguration.getInstance(), false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        SoLoader.setInTestMode();
        super.onCreate();
    }

    private static void clear(Class<?> type, Object owner, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, null);
    }
}
