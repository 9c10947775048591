/*
 * Supplies a Context by asking PublishEditModule.provideContext for the activity from
 * activityProvider. That module method returns the activity itself, so the Context and the
 * PublishEditActivity are the same object, and nothing is cached between calls.
 */
package com.zalmelio.connotations.android.publish.di;

import android.content.Context;

import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PublishEditContextFactory implements Factory<Context> {
  private final PublishEditModule module;

  private final Provider<PublishEditActivity> activityProvider;

  @Override
  public Context get() {
    return provideContext();
  }

  public PublishEditContextFactory(PublishEditModule module, Provider<PublishEditActivity> activityProvider) {

    assert module!= null;
    this.module = module;
    assert activityProvider!= null;
    this.activityProvider = activityProvider;
  }

  public Context provideContext() {
    // A null activity from activityProvider passes straight through provideContext and makes
    // checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provideContext(activityProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(PublishEditModule module, Provider<PublishEditActivity> activityProvider) {
    return new PublishEditContextFactory(module, activityProvider);
  }
}
