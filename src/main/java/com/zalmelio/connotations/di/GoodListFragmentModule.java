/*
 * Declares the injector type for GoodListFragment, with a Builder that takes the fragment instance
 * and builds it.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.message.fragment.GoodListFragment;

import dagger.android.AndroidInjector;

public abstract class GoodListFragmentModule {
    public interface GoodListFragmentSubcomponent extends AndroidInjector<GoodListFragment> {
        abstract class Builder extends AndroidInjector.Builder<GoodListFragment> {
        }
    }
}
