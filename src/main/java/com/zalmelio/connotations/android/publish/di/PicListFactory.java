/*
 * Supplies a list of picture strings by passing the activity from its provider to
 * ShowBigImageModule.providePicList on each get(); the module returns the "picList" string-list
 * extra, or a new empty list when it is missing.
 */
package com.zalmelio.connotations.android.publish.di;

import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PicListFactory implements Factory<List<String>> {
  private final ShowBigImageModule module;

  private final Provider<ShowBigImageActivity> activityProvider;

  public PicListFactory(ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public List<String> get() {
    // If "picList" is present but holds null, the module returns null and this check throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePicList(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<String>> create(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    return new PicListFactory(module, activityProvider);
  }
}
