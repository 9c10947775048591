/*
 * Resolves the Context for the follow-topic graph. get() takes the fragment from its provider and
 * asks FollowTopicModule for that fragment's activity.
 */
package com.zalmelio.connotations.android.found.module;

import android.content.Context;

import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowTopicModule_ProvideContextFactory implements Factory<Context> {
  private final FollowTopicModule module;
  private final Provider<FollowTopicFragment> followTopicFragmentProvider;

  public FollowTopicModule_ProvideContextFactory(
      FollowTopicModule module, Provider<FollowTopicFragment> followTopicFragmentProvider) {
    assert module != null;
    this.module = module;
    assert followTopicFragmentProvider != null;
    this.followTopicFragmentProvider = followTopicFragmentProvider;
  }

  @Override
  public Context get() {
    // getActivity() returns null while the fragment is not attached, so calling get() before
    // attachment throws a NullPointerException here instead of handing out null.
    return Preconditions.checkNotNull(
        module.provideContext(followTopicFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Makes a new factory on each call; the fragment provider is kept and queried again on every
   * get().
   */
  public static Factory<Context> create(
      FollowTopicModule module, Provider<FollowTopicFragment> followTopicFragmentProvider) {
    return new FollowTopicModule_ProvideContextFactory(module, followTopicFragmentProvider);
  }
}
