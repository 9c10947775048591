/*
 * Declares the injector type for FollowFragment, whose Builder takes the fragment instance and
 * builds that injector.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.mine.fragment.FollowFragment;

import dagger.android.AndroidInjector;

public abstract class FollowFragmentModule {
    public interface FollowFragmentSubcomponent extends AndroidInjector<FollowFragment> {
        abstract class Builder extends AndroidInjector.Builder<FollowFragment> {
        }
    }
}
