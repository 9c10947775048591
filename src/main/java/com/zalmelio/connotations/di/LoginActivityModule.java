/*
 * Declares the injector type for LoginActivity, whose Builder takes the activity instance and
 * builds that injector.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.mine.activity.LoginActivity;

import dagger.android.AndroidInjector;

public abstract class LoginActivityModule {
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        abstract class Builder extends AndroidInjector.Builder<LoginActivity> {
        }
    }
}
