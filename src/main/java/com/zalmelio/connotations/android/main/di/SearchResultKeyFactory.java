/*
 * Supplies the search keyword String by fetching the SearchResultFragment from its provider and
 * reading its arguments through SearchResultModule on every get(). The value is read afresh each
 * time.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.fragment.SearchResultFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchResultKeyFactory implements Factory<String> {
  /**
   * Constant true, so the constructor's checks never throw on null arguments.
   */
  private static final boolean $assertionsOff = true;

  private final SearchResultModule module;

  private final Provider<SearchResultFragment> provider;

  public SearchResultKeyFactory(SearchResultModule module, Provider<SearchResultFragment> provider) {  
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
  public String get() {  
    // The module falls back to an empty string for missing arguments or a missing key, so this
    // null check does not fire for that module's result.
    return Preconditions.checkNotNull(module.provideSearchResultKey(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(SearchResultModule module, Provider<SearchResultFragment> provider) {  
    return new SearchResultKeyFactory(module, provider);
  }
}
