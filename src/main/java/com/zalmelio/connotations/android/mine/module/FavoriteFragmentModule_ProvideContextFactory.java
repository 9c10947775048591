/*
 * Turns FavoriteFragmentModule.provideContext into a Dagger Factory of Context, fed by a provider
 * of FavoriteFragment2. The module and provider are fixed at construction, and create is an
 * equivalent static route.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.fragment.FavoriteFragment2;

public final class FavoriteFragmentModule_ProvideContextFactory implements dagger.internal.Factory<Context> {

  private static final boolean $assertionsOff;
  private final FavoriteFragmentModule module;
  private final javax.inject.Provider<FavoriteFragment2> fragment;

  static {
    $assertionsOff = true;
  }

  public FavoriteFragmentModule_ProvideContextFactory(FavoriteFragmentModule module, javax.inject.Provider<FavoriteFragment2> fragment) {  if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;    if (!$assertionsOff && fragment == null) {
      throw new AssertionError();
    }
    this.fragment = fragment;
  }

  @Override
  public Context get() {
    // The module returns the fragment's host activity. If the fragment is detached, that is null,
    // and checkNotNull then throws NullPointerException with the quoted message instead of passing
    // null on.
    return dagger.internal.Preconditions.checkNotNull(module.provideContext(fragment.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Context> create(FavoriteFragmentModule module, javax.inject.Provider<FavoriteFragment2> fragment) {
    return new FavoriteFragmentModule_ProvideContextFactory(module, fragment);
  }

}
