/*
 * Resolves the Context for the discovery screen. get() takes the FoundFragment from its provider
 * and returns that fragment's host activity through FoundModule.provideContext.
 */
package com.zalmelio.connotations.android.found.module;

import android.content.Context;

import com.zalmelio.connotations.android.found.FoundFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FoundModule_ProvideContextFactory implements Factory<Context> {
  private final FoundModule module;
  private final Provider<FoundFragment> foundFragmentProvider;

  public FoundModule_ProvideContextFactory(
      FoundModule module, Provider<FoundFragment> foundFragmentProvider) {
    assert module != null;
    this.module = module;
    assert foundFragmentProvider != null;
    this.foundFragmentProvider = foundFragmentProvider;
  }

  @Override
  public Context get() {
    // getActivity() is null while the fragment is not attached, so a get() made before attachment
    // throws a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideContext(foundFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      FoundModule module, Provider<FoundFragment> foundFragmentProvider) {
    return new FoundModule_ProvideContextFactory(module, foundFragmentProvider);
  }
}
