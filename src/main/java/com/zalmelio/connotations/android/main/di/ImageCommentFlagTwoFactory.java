/*
 * Yields a Boolean for the image-comment graph: every get() pulls an ImageCommentFragment from the
 * provider and returns ImageCommentModule.provideNeedLoad for it.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageCommentFlagTwoFactory implements Factory<Boolean> {
  /**
   * Disables the constructor's null checks whenever assertions are off for this class.
   */
  private static final boolean $assertionsOff = !ImageCommentFlagTwoFactory.class.desiredAssertionStatus();

  private final ImageCommentModule module;

  private final Provider<ImageCommentFragment> fragmentProvider;

  /**
   * Null arguments fail fast with AssertionError only when assertions are enabled.
   */
  public ImageCommentFlagTwoFactory(ImageCommentModule module, Provider<ImageCommentFragment> fragmentProvider) {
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
  public Boolean get() {
    // If the module yields null, checkNotNull throws NullPointerException with the message below
    // rather than returning it.
    return Preconditions.checkNotNull(
        module.provideNeedLoad(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(ImageCommentModule module, Provider<ImageCommentFragment> fragmentProvider) {
    return new ImageCommentFlagTwoFactory(module, fragmentProvider);
  }
}
