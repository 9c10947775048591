/*
 * Declares the injector type for WelcomeActivity, with a Builder that takes the activity instance
 * and builds it.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.launch.activity.WelcomeActivity;

import dagger.android.AndroidInjector;

public abstract class WelcomeActivityModule {
    public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
        abstract class Builder extends AndroidInjector.Builder<WelcomeActivity> {
        }
    }
}
