/*
 * Supplies a Context by fetching the SearchResultFragment from its provider and returning its host
 * activity through SearchResultModule on each get(). No result is kept between calls.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.SearchResultFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchResultContextFactory implements Factory<Context> {
  /**
   * Always true, so a null module or provider is stored and only fails once get() runs.
   */
  private static final boolean $assertionsOff = true;

  private final SearchResultModule module;

  private final Provider<SearchResultFragment> provider;

  public SearchResultContextFactory(SearchResultModule module, Provider<SearchResultFragment> provider) {  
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
  public Context get() {  
    // getActivity() is null for a fragment not yet attached, and checkNotNull then throws
    // NullPointerException with this message instead of injecting null.
    return Preconditions.checkNotNull(module.provideSearchResultContext(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(SearchResultModule module, Provider<SearchResultFragment> provider) {  
    return new SearchResultContextFactory(module, provider);
  }
}
