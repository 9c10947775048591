/*
 * Exposes FavoriteFragmentModule.provideAdapter as a Dagger Factory of CollectAdapter. get
 * resolves a Context from its provider and passes it to the module, throwing NullPointerException
 * with the quoted message if the result is null. create just calls the constructor.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.collect.CollectAdapter;

public final class FavoriteFragmentModule_ProvideAdapterFactory implements dagger.internal.Factory<CollectAdapter> {

  private static final boolean $assertionsOff;
  private final FavoriteFragmentModule module;
  private final javax.inject.Provider<Context> context;

  static {
    $assertionsOff = true;
  }

  public FavoriteFragmentModule_ProvideAdapterFactory(FavoriteFragmentModule module, javax.inject.Provider<Context> context) {  if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;    if (!$assertionsOff && context == null) {
      throw new AssertionError();
    }
    this.context = context;
  }

  @Override
  public CollectAdapter get() {
    // The module allocates a new CollectAdapter over an empty list each time, so two get calls
    // give two separate adapters.
    return dagger.internal.Preconditions.checkNotNull(module.provideAdapter(context.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CollectAdapter> create(FavoriteFragmentModule module, javax.inject.Provider<Context> context) {
    return new FavoriteFragmentModule_ProvideAdapterFactory(module, context);
  }

}
