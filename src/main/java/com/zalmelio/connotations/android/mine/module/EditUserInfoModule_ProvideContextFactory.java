/*
 * Wraps EditUserInfoModule.provideContext as a Dagger Factory so the graph can ask for a Context.
 * Each get pulls the current activity from its provider and passes it to the module. A null result
 * is rejected with a NullPointerException carrying the quoted message. create is a static shortcut
 * for the constructor.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity;

public final class EditUserInfoModule_ProvideContextFactory implements dagger.internal.Factory<Context> {

  private static final boolean $assertionsOff;
  private final EditUserInfoModule module;
  private final javax.inject.Provider<EditUserInfoActivity> activity;

  static {
    $assertionsOff = true;
  }

  public EditUserInfoModule_ProvideContextFactory(EditUserInfoModule module, javax.inject.Provider<EditUserInfoActivity> activity) {  if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;    if (!$assertionsOff && activity == null) {
      throw new AssertionError();
    }
    this.activity = activity;
  }

  @Override
  public Context get() {
    // Nothing is cached: every call asks the activity provider again.
    return dagger.internal.Preconditions.checkNotNull(module.provideContext(activity.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Context> create(EditUserInfoModule module, javax.inject.Provider<EditUserInfoActivity> activity) {
    return new EditUserInfoModule_ProvideContextFactory(module, activity);
  }

}
