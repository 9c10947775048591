/*
 * Supplies an int array straight from ImageCommentModule.provideCachedSizes. It needs no fragment
 * provider because that module method takes no arguments.
 */
package com.zalmelio.connotations.android.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageIntArrayFactory implements Factory<int[]> {
  private static final boolean assertionsOff;
  private final ImageCommentModule module;

  static {
    assertionsOff = true;
  }

    public ImageIntArrayFactory(ImageCommentModule module) {
    if (!assertionsOff && module == null) {
        throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public int[] get() {
    // A null array from the module makes checkNotNull throw a NullPointerException.
    return Preconditions.checkNotNull(module.provideCachedSizes(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<int[]> create(ImageCommentModule module) {
    return new ImageIntArrayFactory(module);
  }
}
