/*
 * Supplies a ClearCacheDialog by taking a Context from its provider and passing it to
 * SearchModule.provideConfirmDialog. Each get() therefore yields a new dialog with its message
 * already set.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchDialogFactory implements Factory<ClearCacheDialog> {
  /**
   * Constant true, so the constructor never rejects a null module or provider.
   */
  private static final boolean $assertionsOff = true;

  private final SearchModule module;

  private final Provider<Context> provider;

  public SearchDialogFactory(SearchModule module, Provider<Context> provider) {  
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  @Override
  public ClearCacheDialog get() {  
    // The module always returns a newly built dialog, so this check passes whenever the module
    // call itself succeeds.
    return Preconditions.checkNotNull(module.provideConfirmDialog(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClearCacheDialog> create(SearchModule module, Provider<Context> provider) {  
    return new SearchDialogFactory(module, provider);
  }
}
