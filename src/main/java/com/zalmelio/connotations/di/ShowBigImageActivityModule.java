/*
 * Declares the injector type for ShowBigImageActivity, whose Builder takes the activity instance
 * and builds that injector.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;

import dagger.android.AndroidInjector;

public abstract class ShowBigImageActivityModule {
    public interface ShowBigImageActivitySubcomponent extends AndroidInjector<ShowBigImageActivity> {
        abstract class Builder extends AndroidInjector.Builder<ShowBigImageActivity> {
        }
    }
}
