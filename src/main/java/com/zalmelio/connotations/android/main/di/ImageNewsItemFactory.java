/*
 * Resolves a NewsItemBean for an image comment screen by handing the ImageCommentFragment from the
 * provider to ImageCommentModule.provideNewsItem on each get(). The constructor stores both
 * dependencies, and create() builds an instance through that same constructor.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageNewsItemFactory implements Factory<NewsItemBean> {
  private static final boolean assertionsOff;
  private final ImageCommentModule module;
  private final Provider<ImageCommentFragment> fragmentProvider;

  static {
    assertionsOff = true;
  }

    /**
     * Null arguments are not rejected here because assertionsOff is always true. They show up as a
     * NullPointerException the first time get() runs.
     */
    public ImageNewsItemFactory(ImageCommentModule module, Provider<ImageCommentFragment> fragmentProvider) {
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
    return Preconditions.checkNotNull(
        module.provideNewsItem(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsItemBean> create(
      ImageCommentModule module, Provider<ImageCommentFragment> fragmentProvider) {
    return new ImageNewsItemFactory(module, fragmentProvider);
  }
}
