/*
 * Produces the CommentItemBean for an ImageCommentFragment by passing the fragment from the
 * provider to ImageCommentModule.provideCommentItem on every get(). The constructor must receive
 * the module and provider before any call, since get() uses both without further checks.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageCommentItemFactory implements Factory<CommentItemBean> {
  private static final boolean assertionsOff;
  private final ImageCommentModule module;
  private final Provider<ImageCommentFragment> fragmentProvider;

  static {
    assertionsOff = true;
  }

    public ImageCommentItemFactory(ImageCommentModule module, Provider<ImageCommentFragment> fragmentProvider) {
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
    // A null bean from the module is turned into a NullPointerException carrying this message
    // instead of being passed on to the injection site.
    return Preconditions.checkNotNull(
        module.provideCommentItem(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentItemBean> create(
      ImageCommentModule module, Provider<ImageCommentFragment> fragmentProvider) {
    return new ImageCommentItemFactory(module, fragmentProvider);
  }
}
