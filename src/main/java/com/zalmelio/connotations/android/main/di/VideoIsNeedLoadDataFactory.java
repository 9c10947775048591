/*
 * Supplies a Boolean from VideoCommentModule.provideIsNeedLoadData. Each get() gives that method
 * the VideoCommentFragment from the provider, and it returns the "argument_is_need_loadData" entry
 * of the fragment's arguments. A missing Bundle or a missing key both give false.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoIsNeedLoadDataFactory implements Factory<Boolean> {
  private static final boolean assertionsOff;
  private final VideoCommentModule module;
  private final Provider<VideoCommentFragment> fragmentProvider;

  static {
    assertionsOff = true;
  }

    public VideoIsNeedLoadDataFactory(VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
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
    // Autoboxing the primitive boolean from the module gives a non-null Boolean, so this
    // NullPointerException path is never taken.
    return Preconditions.checkNotNull(
        module.provideIsNeedLoadData(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
    return new VideoIsNeedLoadDataFactory(module, fragmentProvider);
  }
}
