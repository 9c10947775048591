/*
 * Declares the injector type for SelectPicActivity, with a Builder that takes the activity
 * instance and builds it.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;

import dagger.android.AndroidInjector;

public abstract class SelectPicActivityModule {
    public interface SelectPicActivitySubcomponent extends AndroidInjector<SelectPicActivity> {
        abstract class Builder extends AndroidInjector.Builder<SelectPicActivity> {
        }
    }
}
