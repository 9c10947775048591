/*
 * Supplies the SingleImageModel list for the big-image screen, the same list type
 * BigImageAdapterFactory takes as its image models. Each get() fetches the activity and calls
 * ShowBigImageModule.provideImageModels, which reads the "all_image" extra and otherwise returns a
 * new empty list.
 */
package com.zalmelio.connotations.android.publish.di;

import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;
import com.zalmelio.connotations.android.publish.bean.SingleImageModel;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageModelListFactory implements Factory<List<SingleImageModel>> {
  private final ShowBigImageModule module;

  private final Provider<ShowBigImageActivity> activityProvider;

  public ImageModelListFactory(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public List<SingleImageModel> get() {
    // An extra stored as null makes the module return null, and the call throws a
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideImageModels(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<SingleImageModel>> create(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    return new ImageModelListFactory(module, activityProvider);
  }
}
