/*
 * Yields a Boolean for the image-comment graph by taking an ImageCommentFragment from its provider
 * and handing it to ImageCommentModule.provideIsOriginal, once per get() call.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageCommentFlagThreeFactory implements Factory<Boolean> {
  /**
   * True when assertions are disabled, which turns the constructor's null checks into no-ops.
   */
  private static final boolean $assertionsOff = !ImageCommentFlagThreeFactory.class.desiredAssertionStatus();

  private final ImageCommentModule module;

  private final Provider<ImageCommentFragment> fragmentProvider;

  /**
   * Under enabled assertions, passing null for either argument throws AssertionError here.
   */
  public ImageCommentFlagThreeFactory(ImageCommentModule module, Provider<ImageCommentFragment> fragmentProvider) {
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
    // checkNotNull rejects a null Boolean from the module with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideIsOriginal(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(ImageCommentModule module, Provider<ImageCommentFragment> fragmentProvider) {
    return new ImageCommentFlagThreeFactory(module, fragmentProvider);
  }
}
