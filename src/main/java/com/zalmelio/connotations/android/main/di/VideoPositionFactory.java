/*
 * Supplies an Integer position. get() gives the VideoCommentFragment from the provider to
 * VideoCommentModule.providePosition, which returns getInt("position", 0) from the fragment's
 * arguments. A missing Bundle or key yields 0; for example, arguments holding position 3 make
 * get() return 3.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoPositionFactory implements Factory<Integer> {
  private static final boolean assertionsOff;
  private final VideoCommentModule module;
  private final Provider<VideoCommentFragment> fragmentProvider;

  static {
    assertionsOff = true;
  }

    public VideoPositionFactory(VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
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
  public Integer get() {
    // The int result is boxed to a non-null Integer, so this check always passes.
    return Preconditions.checkNotNull(
        module.providePosition(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(
      VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
    return new VideoPositionFactory(module, fragmentProvider);
  }
}
