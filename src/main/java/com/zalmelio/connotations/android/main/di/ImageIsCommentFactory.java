/*
 * Supplies a Boolean flag for an image comment screen. Each get() passes the ImageCommentFragment
 * from the provider to ImageCommentModule.provideIsComment and returns the result, boxed if the
 * module returns a primitive. The factory holds only the module and provider it was built with.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageIsCommentFactory implements Factory<Boolean> {
  private static final boolean assertionsOff;
  private final ImageCommentModule module;
  private final Provider<ImageCommentFragment> fragmentProvider;

  static {
    assertionsOff = true;
  }

    public ImageIsCommentFactory(ImageCommentModule module, Provider<ImageCommentFragment> fragmentProvider) {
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
  public Boolean get() {
    // The non-null check covers a null Boolean from the module and raises a NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(
        module.provideIsComment(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      ImageCommentModule module, Provider<ImageCommentFragment> fragmentProvider) {
    return new ImageIsCommentFactory(module, fragmentProvider);
  }
}
