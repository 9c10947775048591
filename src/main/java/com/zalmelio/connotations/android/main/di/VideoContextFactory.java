/*
 * Supplies a Context by fetching the VideoCommentFragment from the provider and returning the
 * activity it is attached to, via VideoCommentModule.provideActivity. The Context is read again on
 * each get(), so it reflects whatever activity the fragment has at that moment.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoContextFactory implements Factory<Context> {
  private static final boolean assertionsOff;
  private final VideoCommentModule module;
  private final Provider<VideoCommentFragment> fragmentProvider;

  static {
    assertionsOff = true;
  }

    public VideoContextFactory(VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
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
  public Context get() {
    // If the fragment is detached, getActivity() is null and checkNotNull throws a
    // NullPointerException, so get() must be called only while the fragment is attached.
    return Preconditions.checkNotNull(module.provideActivity(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
          VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
    return new VideoContextFactory(module, fragmentProvider);
  }
}
