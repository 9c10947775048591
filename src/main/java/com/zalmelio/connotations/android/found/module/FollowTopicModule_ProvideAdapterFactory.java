/*
 * Builds a FollowTopicAdapter on each get(). It takes a Context from its provider and passes it to
 * FollowTopicModule.provideAdapter, which starts the adapter with an empty list.
 */
package com.zalmelio.connotations.android.found.module;

import android.content.Context;

import com.zalmelio.connotations.android.found.adapter.FollowTopicAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowTopicModule_ProvideAdapterFactory implements Factory<FollowTopicAdapter> {
  private final FollowTopicModule module;
  private final Provider<Context> contextProvider;

  public FollowTopicModule_ProvideAdapterFactory(
      FollowTopicModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FollowTopicAdapter get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive a null adapter.
    return Preconditions.checkNotNull(
        module.provideAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Makes a new factory on each call, with no caching.
   */
  public static Factory<FollowTopicAdapter> create(
      FollowTopicModule module, Provider<Context> contextProvider) {
    return new FollowTopicModule_ProvideAdapterFactory(module, contextProvider);
  }
}
