/*
 * Supplies a Context by passing the ShowBigImageActivity from its provider to
 * ShowBigImageModule.provideContext on every get() call, which returns that activity itself;
 * nothing is cached between calls.
 */
package com.zalmelio.connotations.android.publish.di;

import android.content.Context;

import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  private final ShowBigImageModule module;

  private final Provider<ShowBigImageActivity> activityProvider;

  public ContextFactory(ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.provideContext(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    return new ContextFactory(module, activityProvider);
  }
}
