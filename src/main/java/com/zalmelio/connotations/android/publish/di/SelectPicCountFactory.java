/*
 * Supplies an Integer from SelectPicModule.getSelectedCount, which reads the "selectedCount" int
 * extra of the activity's Intent and falls back to 0 when it is absent. get() delegates to
 * provideSelectedCount(), and nothing is cached.
 */
package com.zalmelio.connotations.android.publish.di;

import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectPicCountFactory implements Factory<Integer> {
  private final SelectPicModule module;

  private final Provider<SelectPicActivity> activityProvider;

  @Override
  public Integer get() {
    return provideSelectedCount();
  }

  public SelectPicCountFactory(SelectPicModule module, Provider<SelectPicActivity> activityProvider) {

    assert module!= null;
    this.module = module;
    assert activityProvider!= null;
    this.activityProvider = activityProvider;
  }

  public Integer provideSelectedCount() {
    // getSelectedCount returns a primitive int, so the boxed value here is never null and this
    // check does not fire.
    return Preconditions.checkNotNull(
            module.getSelectedCount(activityProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(SelectPicModule module, Provider<SelectPicActivity> activityProvider) {
    return new SelectPicCountFactory(module, activityProvider);
  }
}
