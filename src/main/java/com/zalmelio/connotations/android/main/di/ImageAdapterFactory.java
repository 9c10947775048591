/*
 * Supplies a CommentAdapter by taking the current ImageCommentFragment from the injected provider
 * and passing it to ImageCommentModule.provideCommentAdapter. The fragment is fetched again on
 * every get(). The module method decides whether the adapter is new or shared, and the factory
 * keeps no result of its own.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.adapter.CommentAdapter;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageAdapterFactory implements Factory<CommentAdapter> {
  private static final boolean assertionsOff;
  private final ImageCommentModule module;
  private final Provider<ImageCommentFragment> fragmentProvider;

  static {
    assertionsOff = true;
  }

    public ImageAdapterFactory(ImageCommentModule module, Provider<ImageCommentFragment> fragmentProvider) {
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
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive a null adapter.
    return Preconditions.checkNotNull(module.provideCommentAdapter(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentAdapter> create(
          ImageCommentModule module, Provider<ImageCommentFragment> fragmentProvider) {
    return new ImageAdapterFactory(module, fragmentProvider);
  }
}
