/*
 * Declares the injector type for TakeVideoActivity, with a Builder that takes the activity
 * instance and builds it.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.publish.activity.TakeVideoActivity;

import dagger.android.AndroidInjector;

public abstract class TakeVideoActivityModule {
    public interface TakeVideoActivitySubcomponent extends AndroidInjector<TakeVideoActivity> {
        abstract class Builder extends AndroidInjector.Builder<TakeVideoActivity> {
        }
    }
}
