/*
 * Supplies a Boolean through VideoCommentModule.provideIsOriginal. For each get(), the
 * VideoCommentFragment from the provider is passed in, and the module returns the fragment's
 * "argument_is_original" argument. If no arguments or no such entry exist, it returns false.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoIsOriginalFactory implements Factory<Boolean> {
  private static final boolean assertionsOff;
  private final VideoCommentModule module;
  private final Provider<VideoCommentFragment> fragmentProvider;

  static {
    assertionsOff = true;
  }

    public VideoIsOriginalFactory(VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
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
    // The module returns a primitive boolean, which is boxed to a non-null Boolean, so this check
    // cannot throw.
    return Preconditions.checkNotNull(
        module.provideIsOriginal(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
    return new VideoIsOriginalFactory(module, fragmentProvider);
  }
}
