/*
 * Builds a GoodListAdapter on every get() by resolving a Context and passing it to
 * GoodListModule.provideAdapter, which creates a new adapter over an empty list each call.
 */
package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.android.message.adapter.GoodListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodListModuleAdapterFactory implements Factory<GoodListAdapter> {
  private final GoodListModule module;

  private final Provider<Context> contextProvider;

  public GoodListModuleAdapterFactory(GoodListModule module,
      Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoodListAdapter get() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideAdapter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoodListAdapter> create(
      GoodListModule module, Provider<Context> contextProvider) {
    return new GoodListModuleAdapterFactory(module, contextProvider);
  }
}
