/*
 * Yields a Boolean for the image-comment graph by asking the fragment provider for an
 * ImageCommentFragment and passing it to ImageCommentModule.provideIsFavorite on each get().
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageCommentFlagOneFactory implements Factory<Boolean> {
  /**
   * When assertions are off, this is true and the null checks below never run.
   */
  private static final boolean $assertionsOff = !ImageCommentFlagOneFactory.class.desiredAssertionStatus();

  private final ImageCommentModule module;

  private final Provider<ImageCommentFragment> fragmentProvider;

  /**
   * With assertions enabled, a null module or provider fails construction with AssertionError.
   */
  public ImageCommentFlagOneFactory(ImageCommentModule module, Provider<ImageCommentFragment> fragmentProvider) {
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
    // A null Boolean coming back from the module becomes a NullPointerException with this message
    // instead of reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideIsFavorite(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(ImageCommentModule module, Provider<ImageCommentFragment> fragmentProvider) {
    return new ImageCommentFlagOneFactory(module, fragmentProvider);
  }
}
