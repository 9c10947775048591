/*
 * Supplies the boxed current position for the big-image screen: each get() fetches the activity
 * from its provider and asks ShowBigImageModule.provideCurrentPosition, which reads the
 * "current_position" intent extra with a default of 0.
 */
package com.zalmelio.connotations.android.publish.di;

import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CurrentPositionFactory implements Factory<Integer> {
  private final ShowBigImageModule module;

  private final Provider<ShowBigImageActivity> activityProvider;

  public CurrentPositionFactory(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    // Integer.valueOf boxes the module's primitive int and never returns null, so this check
    // cannot throw; an absent extra yields 0.
    return Preconditions.checkNotNull(
        Integer.valueOf(module.provideCurrentPosition(activityProvider.get())),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    return new CurrentPositionFactory(module, activityProvider);
  }
}
