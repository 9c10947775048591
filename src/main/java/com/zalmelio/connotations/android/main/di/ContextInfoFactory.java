/*
 * Supplies a PublishPopupDialog by taking a Context from its provider and passing it to
 * ImageCommentModule.providePublishDialog. Each get() call asks the module again, so nothing is
 * cached here.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.dialog.PublishPopupDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextInfoFactory implements Factory<PublishPopupDialog> {
  /**
   * True when assertions are disabled for this class; the constructor's null checks are then
   * skipped, and a null argument only fails later inside get().
   */
  private static final boolean $assertionsOff = !ContextInfoFactory.class.desiredAssertionStatus();

  private final ImageCommentModule module;

  private final Provider<Context> contextProvider;

  public ContextInfoFactory(ImageCommentModule module, Provider<Context> contextProvider) {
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
  public PublishPopupDialog get() {
    // Dagger's Preconditions.checkNotNull turns a null dialog from the module into a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providePublishDialog(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishPopupDialog> create(ImageCommentModule module, Provider<Context> contextProvider) {
    return new ContextInfoFactory(module, contextProvider);
  }
}
