/*
 * Supplies the SingleImageDirectories list for the big-image screen, the same list type
 * BigImageAdapterFactory takes as its third input. Each get() fetches the activity and calls
 * ShowBigImageModule.provideImageDirectories, which reads the "image_directory" extra and
 * otherwise returns a new empty list.
 */
package com.zalmelio.connotations.android.publish.di;

import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;
import com.zalmelio.connotations.android.publish.bean.SingleImageDirectories;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageDirectoriesFactory implements Factory<List<SingleImageDirectories>> {
  private final ShowBigImageModule module;

  private final Provider<ShowBigImageActivity> activityProvider;

  public ImageDirectoriesFactory(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public List<SingleImageDirectories> get() {
    // The module's result is checked here; an extra stored as null would throw a
    // NullPointerException at this point rather than passing null on to the adapter.
    return Preconditions.checkNotNull(
        module.provideImageDirectories(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<SingleImageDirectories>> create(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    return new ImageDirectoriesFactory(module, activityProvider);
  }
}
