/*
 * Supplies a Boolean from PublishEditModule.isSelectedVideo, which gives the "selectedVideo" extra
 * of the activity's Intent, or false when that key is absent. Each get() asks activityProvider for
 * the activity and reads the Intent again.
 */
package com.zalmelio.connotations.android.publish.di;

import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PublishEditSelectedVideoFactory implements Factory<Boolean> {
  private final PublishEditModule module;

  private final Provider<PublishEditActivity> activityProvider;

  @Override
  public Boolean get() {
    return provideSelectedVideo();
  }

  public PublishEditSelectedVideoFactory(PublishEditModule module, Provider<PublishEditActivity> activityProvider) {

    // The asserts guard against null only when Java assertions are enabled; without them a null
    // module surfaces as a NullPointerException on the first get().
    assert module!= null;
    this.module = module;
    assert activityProvider!= null;
    this.activityProvider = activityProvider;
  }

  public Boolean provideSelectedVideo() {
    return Preconditions.checkNotNull(
            module.isSelectedVideo(activityProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(PublishEditModule module, Provider<PublishEditActivity> activityProvider) {
    return new PublishEditSelectedVideoFactory(module, activityProvider);
  }
}
