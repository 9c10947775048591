/*
 * Dagger factory giving the welcome screen's Context: get() fetches the WelcomeActivity from its
 * provider and returns it through WelcomeModule.provideWelcomeContext. A null result throws a
 * NullPointerException with the @Provides message, and the activity is looked up again on every
 * call.
 */
package com.zalmelio.connotations.android.launch.module;

import android.content.Context;

import com.zalmelio.connotations.android.launch.activity.WelcomeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WelcomeContextFactory implements Factory<Context> {
  private final WelcomeModule module;

  private final Provider<WelcomeActivity> activityProvider;

  public WelcomeContextFactory(WelcomeModule module, Provider<WelcomeActivity> activityProvider) {  assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {  
    return provideWelcomeContext();
  }

  public Context provideWelcomeContext() {  
    return Preconditions.checkNotNull(
        module.provideWelcomeContext(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      WelcomeModule module, Provider<WelcomeActivity> activityProvider) {  
    return new WelcomeContextFactory(module, activityProvider);
  }
}
