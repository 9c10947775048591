/*
 * Resolves a CollectBean for an image comment screen. Each get() reads the ImageCommentFragment
 * from the provider and asks ImageCommentModule.provideCollectItem for the bean. Between calls,
 * the factory holds only the module and provider it was given.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;
import com.zalmelio.connotations.android.mine.bean.CollectBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageCollectFactory implements Factory<CollectBean> {
  private static final boolean assertionsOff;
  private final ImageCommentModule module;
  private final Provider<ImageCommentFragment> fragmentProvider;

  static {
    assertionsOff = true;
  }

    /**
     * Both references are kept as given. Because assertionsOff is fixed at true, the null checks
     * are skipped, and a null argument surfaces only as a NullPointerException inside get().
     */
    public ImageCollectFactory(ImageCommentModule module, Provider<ImageCommentFragment> fragmentProvider) {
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
    return Preconditions.checkNotNull(
        module.provideCollectItem(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectBean> create(
      ImageCommentModule module, Provider<ImageCommentFragment> fragmentProvider) {
    return new ImageCollectFactory(module, fragmentProvider);
  }
}
