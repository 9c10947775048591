/*
 * Dagger factory that yields a Context on each get call by passing the TopicFragment from its
 * provider to TopicModule.provideContext. Preconditions.checkNotNull turns a null from the module
 * into a NullPointerException with the message shown, so a missing context fails at injection
 * time.
 */
package com.zalmelio.connotations.android.found.module;

import android.content.Context;

import com.zalmelio.connotations.android.found.fragment.TopicFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextProvider implements Factory<Context> {
  private final TopicModule module;

  private final Provider<TopicFragment> topicFragmentProvider;

  public ContextProvider(TopicModule module, Provider<TopicFragment> topicFragmentProvider) {
    assert module != null;
    this.module = module;
    assert topicFragmentProvider != null;
    this.topicFragmentProvider = topicFragmentProvider;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.provideContext(topicFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(TopicModule module, Provider<TopicFragment> topicFragmentProvider) {
    return new ContextProvider(module, topicFragmentProvider);
  }
}
