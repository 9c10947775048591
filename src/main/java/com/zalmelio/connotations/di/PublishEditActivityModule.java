/*
 * Declares the injector type for PublishEditActivity, whose Builder takes the activity instance
 * and builds that injector.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;

import dagger.android.AndroidInjector;

public abstract class PublishEditActivityModule {
    public interface PublishEditActivitySubcomponent extends AndroidInjector<PublishEditActivity> {
        abstract class Builder extends AndroidInjector.Builder<PublishEditActivity> {
        }
    }
}
