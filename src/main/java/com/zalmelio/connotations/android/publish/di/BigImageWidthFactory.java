/*
 * Supplies an Integer from ShowBigImageModule.provideSelectedPosition applied to the activity from
 * activityProvider. get() delegates to provideWidth(), and the module is called again on every
 * request, so nothing is cached here.
 */
package com.zalmelio.connotations.android.publish.di;

import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BigImageWidthFactory implements Factory<Integer> {
  private final ShowBigImageModule module;

  private final Provider<ShowBigImageActivity> activityProvider;

  @Override
  public Integer get() {
    return provideWidth();
  }

  public BigImageWidthFactory(ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {

    assert module!= null;
    this.module = module;
    assert activityProvider!= null;
    this.activityProvider = activityProvider;
  }

  public Integer provideWidth() {
    return Preconditions.checkNotNull(
            module.provideSelectedPosition(activityProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the constructor and returns the result typed as Factory<Integer>, which is
   * also a javax.inject Provider.
   */
  public static Factory<Integer> create(ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    return new BigImageWidthFactory(module, activityProvider);
  }
}
