/*
 * Supplies the follow-type string for a FollowTopicFragment. get() reads it through
 * FollowTopicModule.provideFollowType from the fragment its provider returns.
 */
package com.zalmelio.connotations.android.found.module;

import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowTopicModule_ProvideFollowTypeFactory implements Factory<String> {
  private final FollowTopicModule module;
  private final Provider<FollowTopicFragment> followTopicFragmentProvider;

  public FollowTopicModule_ProvideFollowTypeFactory(
      FollowTopicModule module,
      Provider<FollowTopicFragment> followTopicFragmentProvider) {
    assert module != null;
    this.module = module;
    assert followTopicFragmentProvider != null;
    this.followTopicFragmentProvider = followTopicFragmentProvider;
  }

  @Override
  public String get() {
    // Bundle.getString with a default returns that default for a missing key, and the module
    // returns an empty string when there are no arguments, so with the module as written this null
    // check does not trip.
    return Preconditions.checkNotNull(
        module.provideFollowType(followTopicFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      FollowTopicModule module,
      Provider<FollowTopicFragment> followTopicFragmentProvider) {
    return new FollowTopicModule_ProvideFollowTypeFactory(module, followTopicFragmentProvider);
  }
}
