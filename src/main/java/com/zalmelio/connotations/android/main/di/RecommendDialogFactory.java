/*
 * Produces the post-deletion ClearCacheDialog for the recommend graph by passing the provided
 * Context to RecommendModule.provideConfirmDialog; a new dialog results from each get().
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecommendDialogFactory implements Factory<ClearCacheDialog> {
  /**
   * True when assertions are off, so the constructor's null checks are skipped.
   */
  private static final boolean $assertionsOff = !RecommendDialogFactory.class.desiredAssertionStatus();

  private final RecommendModule module;

  private final Provider<Context> contextProvider;

  /**
   * With assertions enabled, a null module or context provider throws AssertionError here.
   */
  public RecommendDialogFactory(RecommendModule module, Provider<Context> contextProvider) {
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
    // A null dialog from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideConfirmDialog(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClearCacheDialog> create(RecommendModule module, Provider<Context> contextProvider) {
    return new RecommendDialogFactory(module, contextProvider);
  }
}
