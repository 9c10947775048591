/*
 * Declares the injector type for SettingFragment, with a Builder that takes the fragment instance
 * and builds it.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.mine.fragment.SettingFragment;

import dagger.android.AndroidInjector;

public abstract class SettingFragmentModule {
    public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
        abstract class Builder extends AndroidInjector.Builder<SettingFragment> {
        }
    }
}
