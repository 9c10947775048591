/*
 * Builds a TopicAdapter on each get(). It takes a Context from its provider and passes it to
 * TopicModule.provideAdapter, which starts the adapter with an empty list.
 */
package com.zalmelio.connotations.android.found.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.TopicAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopicModule_ProvideAdapterFactory implements Factory<TopicAdapter> {
  private final TopicModule module;
  private final Provider<Context> contextProvider;

  public TopicModule_ProvideAdapterFactory(
      TopicModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TopicAdapter get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing out null.
    return Preconditions.checkNotNull(
        module.provideAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicAdapter> create(
      TopicModule module, Provider<Context> contextProvider) {
    return new TopicModule_ProvideAdapterFactory(module, contextProvider);
  }
}
