package com.zalmelio.connotations;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmelio.connotations.net.retrofit.RetrofitClient;
import com.zalmelio.connotations.util.ImagePipelineFactory;
import com.zalmelio.connotations.util.SpUtils;

/**
 * The application: sets up what the screens share before any of them starts.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SpUtils.init(this);
        RetrofitClient.setContext(this);
        Fresco.initialize(this, ImagePipelineFactory.getPipelineConfig(this));
    }
}
