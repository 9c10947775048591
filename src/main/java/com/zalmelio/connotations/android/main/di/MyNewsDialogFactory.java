/*
 * Produces the delete-confirmation ClearCacheDialog for the comment-list graph by passing the
 * provided Context to MyNewsCommentModule.provideConfirmDialog, which builds a new dialog on every
 * get().
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyNewsDialogFactory implements Factory<ClearCacheDialog> {
  /**
   * Off-switch for the constructor's null checks, true when assertions are disabled.
   */
  private static final boolean $assertionsOff = !MyNewsDialogFactory.class.desiredAssertionStatus();

  private final MyNewsCommentModule module;

  private final Provider<Context> contextProvider;

  /**
   * With assertions on, a null module or provider fails here with AssertionError.
   */
  public MyNewsDialogFactory(MyNewsCommentModule module, Provider<Context> contextProvider) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && contextProvider == null) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
  }

  @Override
  public ClearCacheDialog get() {
    // The Context provider is asked on each call, so every dialog is bound to the Context current
    // at that moment.
    return Preconditions.checkNotNull(
        module.provideConfirmDialog(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClearCacheDialog> create(MyNewsCommentModule module, Provider<Context> contextProvider) {
    return new MyNewsDialogFactory(module, contextProvider);
  }
}
