/*
 * Supplies the string that PublishEditModule.getVideoThumbnailPath reads from the activity's
 * "videoThumbnailPath" extra. A missing key yields an empty string, so the result is "" rather
 * than null when no thumbnail path was passed.
 */
package com.zalmelio.connotations.android.publish.di;

import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PublishEditThumbnailPathFactory implements Factory<String> {
  private final PublishEditModule module;

  private final Provider<PublishEditActivity> activityProvider;

  @Override
  public String get() {
    return provideVideoThumbnailPath();
  }

  public PublishEditThumbnailPathFactory(PublishEditModule module, Provider<PublishEditActivity> activityProvider) {

    assert module!= null;
    this.module = module;
    assert activityProvider!= null;
    this.activityProvider = activityProvider;
  }

  public String provideVideoThumbnailPath() {
    // If the key exists but its value is null or not a string, getStringExtra returns null and
    // checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.getVideoThumbnailPath(activityProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(PublishEditModule module, Provider<PublishEditActivity> activityProvider) {
    return new PublishEditThumbnailPathFactory(module, activityProvider);
  }
}
