/*
 * Hands out the follow page fragment for the discovery screen by delegating to
 * FoundModule.provideFollowTopicFragment, which needs no inputs.
 */
package com.zalmelio.connotations.android.found.module;

import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoundModule_ProvideFollowTopicFragmentFactory
    implements Factory<FollowTopicFragment> {
  private final FoundModule module;

  public FoundModule_ProvideFollowTopicFragmentFactory(FoundModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FollowTopicFragment get() {
    // Each get() calls provideFollowTopicFragment again instead of reusing an earlier result.
    return Preconditions.checkNotNull(
        module.provideFollowTopicFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowTopicFragment> create(FoundModule module) {
    return new FoundModule_ProvideFollowTopicFragmentFactory(module);
  }
}
