/*
 * Provides the ViewAttr for an ImageCommentFragment. get() fetches the fragment from the provider,
 * calls ImageCommentModule.provideViewAttr with it, and returns the value after a non-null check.
 * No value is cached, so each injection repeats the lookup.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageViewAttrFactory implements Factory<ViewAttr> {
  private static final boolean assertionsOff;
  private final ImageCommentModule module;
  private final Provider<ImageCommentFragment> fragmentProvider;

  static {
    assertionsOff = true;
  }

    public ImageViewAttrFactory(ImageCommentModule module, Provider<ImageCommentFragment> fragmentProvider) {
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
  public ViewAttr get() {
    // Any null from the module stops here as a NullPointerException carrying this message, so an
    // injected ViewAttr is never null.
    return Preconditions.checkNotNull(module.provideViewAttr(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewAttr> create(
          ImageCommentModule module, Provider<ImageCommentFragment> fragmentProvider) {
    return new ImageViewAttrFactory(module, fragmentProvider);
  }
}
