/*
 * Declares the injector type for MainActivity, whose Builder takes the activity instance and
 * builds that injector.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.launch.activity.MainActivity;

import dagger.android.AndroidInjector;

public abstract class MainActivityModule {
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}
