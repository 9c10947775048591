/*
 * Declares the injector type for SearchResultFragment, whose Builder takes the fragment instance
 * and builds that injector.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.main.fragment.SearchResultFragment;

import dagger.android.AndroidInjector;

public abstract class SearchResultFragmentModule {
    public interface SearchResultFragmentSubcomponent extends AndroidInjector<SearchResultFragment> {
        abstract class Builder extends AndroidInjector.Builder<SearchResultFragment> {
        }
    }
}
