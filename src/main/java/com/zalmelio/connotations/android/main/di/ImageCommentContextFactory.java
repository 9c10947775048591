/*
 * Resolves the Context for the image-comment graph: get() fetches an ImageCommentFragment from its
 * provider, hands it to ImageCommentModule.provideActivity and returns the result after a null
 * check.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageCommentContextFactory implements Factory<Context> {
  /**
   * Flag that gates the constructor's AssertionError checks; it is false only when assertions are
   * enabled for this class.
   */
  private static final boolean $assertionsOff = !ImageCommentContextFactory.class.desiredAssertionStatus();

  private final ImageCommentModule module;

  private final Provider<ImageCommentFragment> fragmentProvider;

  /**
   * A null argument is rejected here only under enabled assertions; otherwise it is stored as is.
   */
  public ImageCommentContextFactory(ImageCommentModule module, Provider<ImageCommentFragment> fragmentProvider) {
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
    // The fragment provider is queried on every call, so the returned Context tracks whichever
    // fragment it currently supplies.
    return Preconditions.checkNotNull(
        module.provideActivity(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ImageCommentModule module, Provider<ImageCommentFragment> fragmentProvider) {
    return new ImageCommentContextFactory(module, fragmentProvider);
  }
}
