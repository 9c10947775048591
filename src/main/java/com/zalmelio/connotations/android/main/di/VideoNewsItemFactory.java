/*
 * Provides the NewsItemBean for a VideoCommentFragment by handing the fragment from the provider
 * to VideoCommentModule.provideNewsItem. That method returns the bean stored under
 * VideoCommentFragment.argVideoListItem in the fragment's arguments, or a default-constructed
 * NewsItemBean if none is stored.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoNewsItemFactory implements Factory<NewsItemBean> {
  private static final boolean assertionsOff;
  private final VideoCommentModule module;
  private final Provider<VideoCommentFragment> fragmentProvider;

  static {
    assertionsOff = true;
  }

    public VideoNewsItemFactory(VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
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
  public NewsItemBean get() {
    // Both fallbacks in provideNewsItem produce an object, so this check never throws for a
    // non-null fragment. A stored value of another Serializable type fails in the module with a
    // ClassCastException instead.
    return Preconditions.checkNotNull(module.provideNewsItem(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsItemBean> create(
          VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
    return new VideoNewsItemFactory(module, fragmentProvider);
  }
}
