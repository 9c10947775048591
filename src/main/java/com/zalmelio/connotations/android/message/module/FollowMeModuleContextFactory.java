/*
 * Resolves the Context for a FollowMeFragment on each get() by taking the fragment from its
 * provider and returning its activity through the module.
 */
package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.android.message.fragment.FollowMeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowMeModuleContextFactory implements Factory<Context> {
  private final FollowMeModule module;

  private final Provider<FollowMeFragment> fragmentProvider;

  public FollowMeModuleContextFactory(
      FollowMeModule module, Provider<FollowMeFragment> fragmentProvider) {
    // These asserts run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    // Throws NullPointerException when the fragment is not attached to an activity.
    return Preconditions.checkNotNull(
        module.provideContext(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      FollowMeModule module, Provider<FollowMeFragment> fragmentProvider) {
    return new FollowMeModuleContextFactory(module, fragmentProvider);
  }
}
