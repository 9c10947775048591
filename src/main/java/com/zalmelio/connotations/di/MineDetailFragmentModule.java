/*
 * Declares the injector type for MineDetailFragment, with a Builder that takes the fragment
 * instance and builds it.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;

import dagger.android.AndroidInjector;

public abstract class MineDetailFragmentModule {
    public interface MineDetailFragmentSubcomponent extends AndroidInjector<MineDetailFragment> {
        abstract class Builder extends AndroidInjector.Builder<MineDetailFragment> {
        }
    }
}
