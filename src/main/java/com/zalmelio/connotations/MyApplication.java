/*
 * Runs once per process before any screen or service: onCreate records the static instance, builds
 * the Dagger component, whose inject fills the six dispatcher fields, then sets up SpUtils,
 * RetrofitClient and Fresco. Each injector getter returns its field, which AndroidInjection and
 * AndroidSupportInjection fetch when a component injects itself. getInstance returns null until
 * onCreate has run.
 */
package com.zalmelio.connotations;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.support.v4.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmelio.connotations.di.AppModule;
import com.zalmelio.connotations.di.DaggerAppComponent;
import com.zalmelio.connotations.net.retrofit.RetrofitClient;
import com.zalmelio.connotations.util.ImagePipelineFactory;
import com.zalmelio.connotations.util.SpUtils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasBroadcastReceiverInjector;
import dagger.android.HasContentProviderInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.HasServiceInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * The application: sets up what the screens share before any of them starts, and serves the
 * injectors that AndroidInjection and AndroidSupportInjection look up (support fragments also sit
 * in plain AppCompatActivities, which have no injector of their own).
 */
public class MyApplication extends Application implements HasActivityInjector,
        HasSupportFragmentInjector, HasFragmentInjector, HasServiceInjector,
        HasBroadcastReceiverInjector, HasContentProviderInjector {
    /**
     * Set in onCreate; lets code without a context, such as DownloadManager, reach the
     * application.
     */
    private static MyApplication instance;

    /** Filled by MyApplicationMembersInjector. */
    DispatchingAndroidInjector<Activity> activityInjector;
    /**
     * Package-private rather than private because MyApplicationMembersInjector assigns these
     * fields directly.
     */
    DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;
    DispatchingAndroidInjector<android.app.Fragment> fragmentInjector;
    DispatchingAndroidInjector<Service> serviceInjector;
    DispatchingAndroidInjector<ContentProvider> contentProviderInjector;
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before injection and the setup calls, so anything they reach through getInstance
        // already sees the application.
        instance = this;
        // Must come before any component injects itself, or the getters below would return null
        // dispatchers.
        DaggerAppComponent.builder().setApplication(this).setModule(new AppModule(this)).build()
                .inject(this);
        // Preferences must be ready before AppConfiguration reads or writes through SpUtils.
        SpUtils.init(this);
        RetrofitClient.setContext(this);
        // Fresco is set up with the pipeline config that ImagePipelineFactory builds for this
        // context.
        Fresco.initialize(this, ImagePipelineFactory.getPipelineConfig(this));
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        // Null until onCreate has injected; each getter below returns its field the same way.
        return activityInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public AndroidInjector<android.app.Fragment> fragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    @Override
    public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return broadcastReceiverInjector;
    }

    @Override
    public AndroidInjector<ContentProvider> contentProviderInjector() {
        return contentProviderInjector;
    }
}
