/*
 * Declares the injector type for FollowMeFragment, with a Builder that takes the fragment instance
 * and builds it.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.message.fragment.FollowMeFragment;

import dagger.android.AndroidInjector;

public abstract class FollowMeFragmentModule {
    public interface FollowMeFragmentSubcomponent extends AndroidInjector<FollowMeFragment> {
        abstract class Builder extends AndroidInjector.Builder<FollowMeFragment> {
        }
    }
}
