/*
 * Declares the injector type for MineFragment, whose Builder takes the fragment instance and
 * builds that injector.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.mine.fragment.MineFragment;

import dagger.android.AndroidInjector;

public abstract class MineFragmentModule {
    public interface MineFragmentSubcomponent extends AndroidInjector<MineFragment> {
        abstract class Builder extends AndroidInjector.Builder<MineFragment> {
        }
    }
}
