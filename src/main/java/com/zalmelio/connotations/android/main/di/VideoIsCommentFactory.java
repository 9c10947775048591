/*
 * Supplies a Boolean for the video comment screen. get() passes the VideoCommentFragment from the
 * provider to VideoCommentModule.provideIsComment, which reads "argument_is_comment" from the
 * fragment's arguments and yields false when the arguments or the entry are absent.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoIsCommentFactory implements Factory<Boolean> {
  private static final boolean assertionsOff;
  private final VideoCommentModule module;
  private final Provider<VideoCommentFragment> fragmentProvider;

  static {
    assertionsOff = true;
  }

    public VideoIsCommentFactory(VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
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
    // provideIsComment returns a primitive boolean, which is boxed here to a non-null Boolean, so
    // the check cannot fail.
    return Preconditions.checkNotNull(
        module.provideIsComment(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
    return new VideoIsCommentFactory(module, fragmentProvider);
  }
}
