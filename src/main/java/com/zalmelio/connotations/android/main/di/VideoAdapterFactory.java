/*
 * Supplies a CommentAdapter for the video comment screen. get() takes the VideoCommentFragment
 * from the provider and passes it to VideoCommentModule.provideAdapter, which builds a new adapter
 * from the fragment's Context. Every get() therefore yields a separate adapter instance.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.adapter.CommentAdapter;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoAdapterFactory implements Factory<CommentAdapter> {
  private static final boolean assertionsOff;
  private final VideoCommentModule module;
  private final Provider<VideoCommentFragment> fragmentProvider;

  static {
    assertionsOff = true;
  }

    public VideoAdapterFactory(VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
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
  public CommentAdapter get() {
    // provideAdapter returns the result of a constructor call, which in Java is never null, so
    // this check cannot fail as the module stands.
    return Preconditions.checkNotNull(module.provideAdapter(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentAdapter> create(
          VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
    return new VideoAdapterFactory(module, fragmentProvider);
  }
}
