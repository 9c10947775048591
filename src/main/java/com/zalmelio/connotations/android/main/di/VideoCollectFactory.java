/*
 * Resolves a CollectBean for the video comment screen by passing the VideoCommentFragment from the
 * provider to VideoCommentModule.provideCollect. That method returns the bean stored in the
 * fragment's arguments under "argument_collectListItem". If the arguments or that entry are
 * missing, it returns a fresh CollectBean instead.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;
import com.zalmelio.connotations.android.mine.bean.CollectBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoCollectFactory implements Factory<CollectBean> {
  private static final boolean assertionsOff;
  private final VideoCommentModule module;
  private final Provider<VideoCommentFragment> fragmentProvider;

  static {
    assertionsOff = true;
  }

    public VideoCollectFactory(VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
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
  public CollectBean get() {
    // provideCollect returns either a non-null stored bean or a new one, so this check cannot
    // fail. A null fragment from the provider instead throws inside provideCollect when
    // getArguments() is called.
    return Preconditions.checkNotNull(
        module.provideCollect(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectBean> create(
      VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
    return new VideoCollectFactory(module, fragmentProvider);
  }
}
