/*
 * Builds a FollowAdapter on every get() by resolving a Context and passing it to
 * FollowMeModule.provideAdapter. That method creates a new adapter over an empty list each call.
 */
package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.FollowAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowMeModuleAdapterFactory implements Factory<FollowAdapter> {
  private final FollowMeModule module;

  private final Provider<Context> contextProvider;

  public FollowMeModuleAdapterFactory(
      FollowMeModule module, Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FollowAdapter get() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideAdapter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowAdapter> create(
      FollowMeModule module, Provider<Context> contextProvider) {
    return new FollowMeModuleAdapterFactory(module, contextProvider);
  }
}
