/*
 * Declares the injector type for SearchFragment, whose Builder takes the fragment instance and
 * builds that injector.
 */
package com.zalmelio.connotations.di;

import com.zalmelio.connotations.android.main.fragment.SearchFragment;

import dagger.android.AndroidInjector;

public abstract class SearchFragmentModule {
    public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
        abstract class Builder extends AndroidInjector.Builder<SearchFragment> {
        }
    }
}
