/*
 * Adapts FavoriteFragmentModule.provideDialog into a Dagger Factory of ClearCacheDialog that takes
 * its Context from another provider. The module and provider are set once, in the constructor or
 * through create.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.dialog.ClearCacheDialog;

public final class FavoriteFragmentModule_ProvideDialogFactory implements dagger.internal.Factory<ClearCacheDialog> {

  private static final boolean $assertionsOff;
  private final FavoriteFragmentModule module;
  private final javax.inject.Provider<Context> context;

  static {
    $assertionsOff = true;
  }

  public FavoriteFragmentModule_ProvideDialogFactory(FavoriteFragmentModule module, javax.inject.Provider<Context> context) {  if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;    if (!$assertionsOff && context == null) {
      throw new AssertionError();
    }
    this.context = context;
  }

  @Override
  public ClearCacheDialog get() {
    // Each call creates a new dialog carrying the module's preset message, so two get calls yield
    // two separate dialogs. A null return would raise NullPointerException with the quoted text.
    return dagger.internal.Preconditions.checkNotNull(module.provideDialog(context.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ClearCacheDialog> create(FavoriteFragmentModule module, javax.inject.Provider<Context> context) {
    return new FavoriteFragmentModule_ProvideDialogFactory(module, context);
  }

}
