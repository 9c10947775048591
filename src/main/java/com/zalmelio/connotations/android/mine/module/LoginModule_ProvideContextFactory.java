/*
 * Adapts LoginModule.provideContext into a Dagger Factory of Context fed by a LoginActivity
 * provider, with create as the static counterpart of the constructor.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.activity.LoginActivity;

public final class LoginModule_ProvideContextFactory implements dagger.internal.Factory<Context> {

  private static final boolean $assertionsOff;
  private final LoginModule module;
  private final javax.inject.Provider<LoginActivity> activity;

  static {
    $assertionsOff = true;
  }

  public LoginModule_ProvideContextFactory(LoginModule module, javax.inject.Provider<LoginActivity> activity) {  if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;    if (!$assertionsOff && activity == null) {
      throw new AssertionError();
    }
    this.activity = activity;
  }

  @Override
  public Context get() {
    // Each call resolves the activity anew and returns it as the Context. The result is null only
    // if the provider itself yields null, and then checkNotNull throws NullPointerException with
    // the quoted message.
    return dagger.internal.Preconditions.checkNotNull(module.provideContext(activity.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Context> create(LoginModule module, javax.inject.Provider<LoginActivity> activity) {
    return new LoginModule_ProvideContextFactory(module, activity);
  }

}
