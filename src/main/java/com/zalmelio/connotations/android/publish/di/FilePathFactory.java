/*
 * Supplies a list of file-path strings by passing the activity from its provider to
 * ShowBigImageModule.provideFilePath on each get(); that method returns the "file_path" extra, or
 * an empty list when the extra is absent.
 */
package com.zalmelio.connotations.android.publish.di;

import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FilePathFactory implements Factory<List<String>> {
  private final ShowBigImageModule module;

  private final Provider<ShowBigImageActivity> activityProvider;

  public FilePathFactory(ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public List<String> get() {
    // If the extra exists but holds null, the module returns null and this check throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFilePath(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<String>> create(
      ShowBigImageModule module, Provider<ShowBigImageActivity> activityProvider) {
    return new FilePathFactory(module, activityProvider);
  }
}
