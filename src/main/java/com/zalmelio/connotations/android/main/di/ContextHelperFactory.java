/*
 * Creates a new PublishPopupDialog on each get() call. It pulls a Context from the injected
 * provider and hands it to VideoCommentModule.provideContextHelper, which builds the dialog around
 * that Context. Nothing is cached, so every caller gets its own dialog.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.dialog.PublishPopupDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextHelperFactory implements Factory<PublishPopupDialog> {
  private static final boolean assertionsOff;
  private final VideoCommentModule module;
  private final Provider<Context> fragmentProvider;

  static {
    assertionsOff = true;
  }

    public ContextHelperFactory(VideoCommentModule module, Provider<Context> fragmentProvider) {
    // assertionsOff is always true, so neither null check can throw. A null module or provider is
    // stored and only fails later, when get() dereferences it.
    if (!assertionsOff && module == null) {
        throw new AssertionError();
    }
    this.module = module;
    if (!assertionsOff && fragmentProvider == null) {
      throw new AssertionError();
    }
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PublishPopupDialog get() {
    return Preconditions.checkNotNull(module.provideContextHelper(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishPopupDialog> create(
          VideoCommentModule module, Provider<Context> fragmentProvider) {
    return new ContextHelperFactory(module, fragmentProvider);
  }
}
