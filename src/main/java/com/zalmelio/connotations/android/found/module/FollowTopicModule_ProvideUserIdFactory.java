/*
 * Supplies the user-id string for a FollowTopicFragment. get() reads it through
 * FollowTopicModule.provideUserId from the fragment its provider returns.
 */
package com.zalmelio.connotations.android.found.module;

import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowTopicModule_ProvideUserIdFactory implements Factory<String> {
  private final FollowTopicModule module;
  private final Provider<FollowTopicFragment> followTopicFragmentProvider;

  public FollowTopicModule_ProvideUserIdFactory(
      FollowTopicModule module,
      Provider<FollowTopicFragment> followTopicFragmentProvider) {
    assert module != null;
    this.module = module;
    assert followTopicFragmentProvider != null;
    this.followTopicFragmentProvider = followTopicFragmentProvider;
  }

  @Override
  public String get() {
    // A missing "userId" key or a missing arguments Bundle yields an empty string, not null, so
    // with the module as written this check passes.
    return Preconditions.checkNotNull(
        module.provideUserId(followTopicFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      FollowTopicModule module,
      Provider<FollowTopicFragment> followTopicFragmentProvider) {
    return new FollowTopicModule_ProvideUserIdFactory(module, followTopicFragmentProvider);
  }
}
