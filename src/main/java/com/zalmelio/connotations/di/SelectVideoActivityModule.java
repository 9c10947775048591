/*
 * Declares the injector type for SelectVideoActivity, whose Builder takes the activity instance
 * and builds that injector.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;

import dagger.android.AndroidInjector;

public abstract class SelectVideoActivityModule {
    public interface SelectVideoActivitySubcomponent extends AndroidInjector<SelectVideoActivity> {
        abstract class Builder extends AndroidInjector.Builder<SelectVideoActivity> {
        }
    }
}
