/*
 * Declares the injector type for ShareCardActivity, with a Builder that takes the activity
 * instance and builds it.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.launch.activity.ShareCardActivity;

import dagger.android.AndroidInjector;

public abstract class ShareCardActivityModule {
    public interface ShareCardActivitySubcomponent extends AndroidInjector<ShareCardActivity> {
        abstract class Builder extends AndroidInjector.Builder<ShareCardActivity> {
        }
    }
}
