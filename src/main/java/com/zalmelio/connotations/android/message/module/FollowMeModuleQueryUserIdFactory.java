/*
 * Supplies the queried user id on each get(), which the module reads from the FollowMeFragment's
 * arguments under the queryUserId key.
 */
package com.zalmelio.connotations.android.message.module;

import com.zalmelio.connotations.android.message.fragment.FollowMeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowMeModuleQueryUserIdFactory implements Factory<String> {
  private final FollowMeModule module;

  private final Provider<FollowMeFragment> fragmentProvider;

  public FollowMeModuleQueryUserIdFactory(
      FollowMeModule module, Provider<FollowMeFragment> fragmentProvider) {
    // These asserts run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // The module returns "" for missing arguments or key, so this check does not fire through that
    // path.
    return Preconditions.checkNotNull(
        module.provideQueryUserId(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      FollowMeModule module, Provider<FollowMeFragment> fragmentProvider) {
    return new FollowMeModuleQueryUserIdFactory(module, fragmentProvider);
  }
}
