/*
 * Declares the injector type for RecommendFragment, with a Builder that takes the fragment
 * instance and builds it.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.main.fragment.RecommendFragment;

import dagger.android.AndroidInjector;

public abstract class RecommendFragmentModule {
    public interface RecommendFragmentSubcomponent extends AndroidInjector<RecommendFragment> {
        abstract class Builder extends AndroidInjector.Builder<RecommendFragment> {
        }
    }
}
