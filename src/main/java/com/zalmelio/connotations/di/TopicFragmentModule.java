/*
 * Declares the injector type for TopicFragment, whose Builder takes the fragment instance and
 * builds that injector.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.found.fragment.TopicFragment;

import dagger.android.AndroidInjector;

public abstract class TopicFragmentModule {
    public interface TopicFragmentSubcomponent extends AndroidInjector<TopicFragment> {
        abstract class Builder extends AndroidInjector.Builder<TopicFragment> {
        }
    }
}
