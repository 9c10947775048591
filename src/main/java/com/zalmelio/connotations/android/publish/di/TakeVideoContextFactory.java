/*
 * Supplies a Context for TakeVideoActivity by passing the activity from activityProvider to
 * TakeVideoModule.provideContext, which returns that activity as is. The Context is therefore the
 * activity object, fetched again on each get() with nothing cached.
 */
package com.zalmelio.connotations.android.publish.di;

import android.content.Context;

import com.zalmelio.connotations.android.publish.activity.TakeVideoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TakeVideoContextFactory implements Factory<Context> {
  private final TakeVideoModule module;

  private final Provider<TakeVideoActivity> activityProvider;

  @Override
  public Context get() {
    return provideContext();
  }

  public TakeVideoContextFactory(TakeVideoModule module, Provider<TakeVideoActivity> activityProvider) {

    assert module!= null;
    this.module = module;
    assert activityProvider!= null;
    this.activityProvider = activityProvider;
  }

  public Context provideContext() {
    // A null activity passes through the module unchanged and makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provideContext(activityProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(TakeVideoModule module, Provider<TakeVideoActivity> activityProvider) {
    return new TakeVideoContextFactory(module, activityProvider);
  }
}
