/*
 * Declares the injector type for EditUserInfoActivity, with a Builder that takes the activity
 * instance and builds the injector.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity;

import dagger.android.AndroidInjector;

public abstract class EditUserInfoActivityModule {
    public interface EditUserInfoActivitySubcomponent extends AndroidInjector<EditUserInfoActivity> {
        abstract class Builder extends AndroidInjector.Builder<EditUserInfoActivity> {
        }
    }
}
