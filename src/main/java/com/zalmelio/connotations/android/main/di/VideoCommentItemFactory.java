/*
 * Provides the CommentItemBean for a VideoCommentFragment. get() hands the fragment from the
 * provider to VideoCommentModule.provideCommentItem, which returns the bean serialized into the
 * fragment's arguments under VideoCommentFragment.argCommentListItem. When there is none, it
 * returns a default-constructed CommentItemBean.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoCommentItemFactory implements Factory<CommentItemBean> {
  private static final boolean assertionsOff;
  private final VideoCommentModule module;
  private final Provider<VideoCommentFragment> fragmentProvider;

  static {
    assertionsOff = true;
  }

    public VideoCommentItemFactory(VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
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
  public CommentItemBean get() {
    // The module replaces a missing bean with a new one, so the result is never null. A value of
    // another Serializable type under that key fails earlier, with a ClassCastException in the
    // module.
    return Preconditions.checkNotNull(module.provideCommentItem(fragmentProvider.get())
            , "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentItemBean> create(
          VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
    return new VideoCommentItemFactory(module, fragmentProvider);
  }
}
