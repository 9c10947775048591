/*
 * Holds the application object and hands out app-wide objects: the activity stack, the default
 * EventBus, a thread pool and a database helper built from the application context.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.MyApplication;
import com.zalmelio.connotations.base.ActivityStack;
import com.zalmelio.connotations.data.DatabaseHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

//自定义module，应用于application级别
public class AppModule {
    private MyApplication application;//应用程序对象，提供全局context

    public AppModule(MyApplication application) {
        this.application = application;
    }

    public MyApplication getApplication() {
        return application;
    }

    public ActivityStack provideBase() {
        return ActivityStack.getInstance();
    }

    public EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    //对外提供一个线程池
    public ThreadPoolExecutor provideExecutor() {
        // Each call builds a new pool with 3 core threads, then up to 128 queued tasks; only when
        // the queue is full do a 4th and 5th thread start, so with 5 busy and 128 waiting the
        // 134th task is rejected, and idle extra threads stop after 10 seconds.
        return new ThreadPoolExecutor(3, 5,
                10, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(128));
    }

    //使用模块provides方法，提供一个存储
    public DatabaseHelper provideStorage() {
        return DatabaseHelper.getInstance(application.getApplicationContext());
    }
}
