/*
 * Supplies whether the big-image screen is in show-only mode: each get() passes the activity from
 * its provider to ShowBigImageModule.provideIsOnlyShow, which reads the "isOnlyShow" intent extra
 * and defaults to false.
 */
package com.zalmelio.connotations.android.publish.di;

import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IsOnlyShowFactory implements Factory<Boolean> {
  private final ShowBigImageModule module;

  private final Provider<ShowBigImageActivity> activityProvider;

  public IsOnlyShowFactory(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // Boolean.valueOf never returns null, so this check cannot throw; a missing extra gives
    // Boolean.FALSE.
    return Preconditions.checkNotNull(
        Boolean.valueOf(module.provideIsOnlyShow(activityProvider.get())),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    return new IsOnlyShowFactory(module, activityProvider);
  }
}
