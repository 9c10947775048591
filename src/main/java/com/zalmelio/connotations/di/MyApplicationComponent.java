/*
 * Declares the app-level injector for MyApplication; its Builder takes the AppModule and the
 * Application, then build() returns the component.
 */
package com.zalmelio.connotations.di;

import android.app.Application;

import com.zalmelio.connotations.MyApplication;

import dagger.android.AndroidInjector;

public interface MyApplicationComponent extends AndroidInjector<MyApplication> {
    public interface Builder {
        Builder setModule(AppModule appModule);

        Builder setApplication(Application application);

        MyApplicationComponent build();
    }
}
