/*
 * Dagger factory that yields a Boolean on each get call by passing the TopicFragment from its
 * provider to TopicModule.provideIsPublishAdd. Preconditions.checkNotNull turns a null from the
 * module into a NullPointerException carrying the message shown, so null never reaches the
 * injection target.
 */
package com.zalmelio.connotations.android.found.module;

import com.zalmelio.connotations.android.found.fragment.TopicFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BooleanProvider implements Factory<Boolean> {
  private final TopicModule module;

  private final Provider<TopicFragment> topicFragmentProvider;

  public BooleanProvider(TopicModule module, Provider<TopicFragment> topicFragmentProvider) {
    assert module != null;
    this.module = module;
    assert topicFragmentProvider != null;
    this.topicFragmentProvider = topicFragmentProvider;
  }

  @Override
  public Boolean get() {
    return Preconditions.checkNotNull(module.provideIsPublishAdd(topicFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(TopicModule module, Provider<TopicFragment> topicFragmentProvider) {
    return new BooleanProvider(module, topicFragmentProvider);
  }
}
