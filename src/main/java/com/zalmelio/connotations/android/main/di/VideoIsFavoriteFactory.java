/*
 * Supplies a Boolean read through VideoCommentModule.provideIsFavorite. On each get(), that method
 * receives the VideoCommentFragment from the provider and returns
 * getBoolean("argument_is_favorite", false) from its arguments, or false if the fragment has no
 * arguments.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoIsFavoriteFactory implements Factory<Boolean> {
  private static final boolean assertionsOff;
  private final VideoCommentModule module;
  private final Provider<VideoCommentFragment> fragmentProvider;

  static {
    assertionsOff = true;
  }

    public VideoIsFavoriteFactory(VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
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
    // The boxed primitive result is never null, so checkNotNull always passes and only the
    // fragment lookup can throw.
    return Preconditions.checkNotNull(
        module.provideIsFavorite(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
    return new VideoIsFavoriteFactory(module, fragmentProvider);
  }
}
