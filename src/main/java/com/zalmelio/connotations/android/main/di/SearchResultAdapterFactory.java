/*
 * Supplies a NewsAdapter by taking a Context from its provider and passing it to
 * SearchResultModule's list-adapter method on every get(). The adapter starts with an empty list
 * each time.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.NewsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchResultAdapterFactory implements Factory<NewsAdapter> {
  /**
   * Constant true, so the constructor's null checks are never taken.
   */
  private static final boolean $assertionsOff = true;

  private final SearchResultModule module;

  private final Provider<Context> provider;

  public SearchResultAdapterFactory(SearchResultModule module, Provider<Context> provider) {  
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  @Override
  public NewsAdapter get() {  
    // The module always constructs a new adapter, so checkNotNull passes unless that constructor
    // call itself fails.
    return Preconditions.checkNotNull(module.provideSearchResultListAdapter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsAdapter> create(SearchResultModule module, Provider<Context> provider) {  
    return new SearchResultAdapterFactory(module, provider);
  }
}
