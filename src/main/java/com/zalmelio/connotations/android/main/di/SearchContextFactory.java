/*
 * Supplies a Context by fetching the SearchFragment from its provider and returning its host
 * activity through SearchModule on each get(). Nothing is cached.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.SearchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchContextFactory implements Factory<Context> {
  /**
   * Always true, so null arguments pass the constructor unchecked and fail only in get().
   */
  private static final boolean $assertionsOff = true;

  private final SearchModule module;

  private final Provider<SearchFragment> provider;

  public SearchContextFactory(SearchModule module, Provider<SearchFragment> provider) {  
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
    // The module returns getActivity(), which is null before the fragment is attached;
    // checkNotNull then throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSearchContext(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(SearchModule module, Provider<SearchFragment> provider) {  
    return new SearchContextFactory(module, provider);
  }
}
