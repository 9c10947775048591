/*
 * Declares the injector type for MainFragment, whose Builder takes the fragment instance and
 * builds that injector.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.main.fragment.MainFragment;

import dagger.android.AndroidInjector;

public abstract class MainFragmentModule {
    public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
        abstract class Builder extends AndroidInjector.Builder<MainFragment> {
        }
    }
}
