/*
 * Supplies a Context for SelectVideoActivity by calling SelectVideoModule.provideContext with the
 * activity from activityProvider, which hands the activity back unchanged. The Context is
 * therefore the activity object itself, looked up again on each get().
 */
package com.zalmelio.connotations.android.publish.di;

import android.content.Context;

import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectVideoContextFactory implements Factory<Context> {
  private final SelectVideoModule module;

  private final Provider<SelectVideoActivity> activityProvider;

  @Override
  public Context get() {
    return provideContext();
  }

  public SelectVideoContextFactory(SelectVideoModule module, Provider<SelectVideoActivity> activityProvider) {

    assert module!= null;
    this.module = module;
    assert activityProvider!= null;
    this.activityProvider = activityProvider;
  }

  public Context provideContext() {
    // A null activity passes straight through the module and makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provideContext(activityProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(SelectVideoModule module, Provider<SelectVideoActivity> activityProvider) {
    return new SelectVideoContextFactory(module, activityProvider);
  }
}
