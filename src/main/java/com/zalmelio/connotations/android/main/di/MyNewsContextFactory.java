/*
 * Resolves the Context for the comment-list graph: get() takes a MyNewsCommentFragment from its
 * provider and returns MyNewsCommentModule.provideActivity for it, which is the fragment's host
 * activity.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.MyNewsCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyNewsContextFactory implements Factory<Context> {
  /**
   * True when assertions are disabled for this class; the null guards below then do nothing.
   */
  private static final boolean $assertionsOff = !MyNewsContextFactory.class.desiredAssertionStatus();

  private final MyNewsCommentModule module;

  private final Provider<MyNewsCommentFragment> fragmentProvider;

  /**
   * Under enabled assertions, either argument being null throws AssertionError.
   */
  public MyNewsContextFactory(
      MyNewsCommentModule module, Provider<MyNewsCommentFragment> fragmentProvider) {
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
    // When the fragment is not attached, its activity is null and checkNotNull throws here instead
    // of injecting null.
    return Preconditions.checkNotNull(
        module.provideActivity(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(MyNewsCommentModule module, Provider<MyNewsCommentFragment> fragmentProvider) {
    return new MyNewsContextFactory(module, fragmentProvider);
  }
}
