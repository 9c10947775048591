/*
 * Produces the Context for the main screen by feeding the MainFragment from its provider into
 * MainModule.provideActivity. That call also stores the fragment in the module, so each get()
 * updates MainModule's field.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.MainFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainContextFactory implements Factory<Context> {
  /**
   * True only when assertions are disabled, in which case null arguments are accepted silently.
   */
  private static final boolean $assertionsOff = !MainContextFactory.class.desiredAssertionStatus();

  private final MainModule module;

  private final Provider<MainFragment> fragmentProvider;

  /**
   * Null checks apply only under enabled assertions; a null module otherwise surfaces as a
   * NullPointerException in get().
   */
  public MainContextFactory(MainModule module, Provider<MainFragment> fragmentProvider) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && fragmentProvider == null) {
      throw new AssertionError();
    }
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    // A detached fragment gives a null activity, which checkNotNull turns into a
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideActivity(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(MainModule module, Provider<MainFragment> fragmentProvider) {
    return new MainContextFactory(module, fragmentProvider);
  }
}
