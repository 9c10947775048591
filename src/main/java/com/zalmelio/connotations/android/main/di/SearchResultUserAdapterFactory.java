/*
 * Supplies a UserAdapter by taking a Context from its provider and calling SearchResultModule's
 * grid-adapter method on each get(). Each call yields a new adapter over its own empty list.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.UserAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchResultUserAdapterFactory implements Factory<UserAdapter> {
  /**
   * Constant true, so null arguments pass the constructor and surface only when get() dereferences
   * them.
   */
  private static final boolean $assertionsOff = true;

  private final SearchResultModule module;

  private final Provider<Context> provider;

  public SearchResultUserAdapterFactory(SearchResultModule module, Provider<Context> provider) {  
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
  public UserAdapter get() {  
    // The grid-adapter method builds a new UserAdapter each time, so this null check passes
    // whenever that construction succeeds.
    return Preconditions.checkNotNull(module.provideSearchResultGridAdapter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserAdapter> create(SearchResultModule module, Provider<Context> provider) {  
    return new SearchResultUserAdapterFactory(module, provider);
  }
}
