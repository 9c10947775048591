/*
 * Declares the injector type for FollowTopicFragment, whose Builder takes the fragment instance
 * and builds that injector.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;

import dagger.android.AndroidInjector;

public abstract class FollowTopicFragmentModule {
    public interface FollowTopicFragmentSubcomponent extends AndroidInjector<FollowTopicFragment> {
        abstract class Builder extends AndroidInjector.Builder<FollowTopicFragment> {
        }
    }
}
