/*
 * Produces the unfollow confirmation ClearCacheDialog. It takes a Context from its provider and
 * calls FollowTopicModule.provideDialog.
 */
package com.zalmelio.connotations.android.found.module;

import android.content.Context;

import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowTopicModule_ProvideDialogFactory implements Factory<ClearCacheDialog> {
  private final FollowTopicModule module;
  private final Provider<Context> contextProvider;

  public FollowTopicModule_ProvideDialogFactory(
      FollowTopicModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClearCacheDialog get() {
    // Each get() builds a separate dialog, and the null check turns a null return into a
    // NullPointerException that carries the message below.
    return Preconditions.checkNotNull(
        module.provideDialog(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClearCacheDialog> create(
      FollowTopicModule module, Provider<Context> contextProvider) {
    return new FollowTopicModule_ProvideDialogFactory(module, contextProvider);
  }
}
