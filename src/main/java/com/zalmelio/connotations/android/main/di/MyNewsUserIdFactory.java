/*
 * Supplies the user id String for the comment-list graph by handing the provided
 * MyNewsCommentFragment to MyNewsCommentModule.provideUserId, which falls back to an empty string
 * rather than null.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.fragment.MyNewsCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyNewsUserIdFactory implements Factory<String> {
  /**
   * True when assertions are disabled, making the null checks below inert.
   */
  private static final boolean $assertionsOff = !MyNewsUserIdFactory.class.desiredAssertionStatus();

  private final MyNewsCommentModule module;

  private final Provider<MyNewsCommentFragment> fragmentProvider;

  /**
   * Null arguments raise AssertionError only if assertions are enabled.
   */
  public MyNewsUserIdFactory(MyNewsCommentModule module, Provider<MyNewsCommentFragment> fragmentProvider) {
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
  public String get() {
    // The module never returns null as shown, so this check only matters if provideUserId changes.
    return Preconditions.checkNotNull(
        module.provideUserId(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(MyNewsCommentModule module, Provider<MyNewsCommentFragment> fragmentProvider) {
    return new MyNewsUserIdFactory(module, fragmentProvider);
  }
}
