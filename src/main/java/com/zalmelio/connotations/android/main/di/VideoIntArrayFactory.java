/*
 * Supplies an int array from VideoCommentModule.provideIntArray, which allocates a new int[2] on
 * each call. Every get() therefore returns a fresh array holding {0, 0}.
 */
package com.zalmelio.connotations.android.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoIntArrayFactory implements Factory<int[]> {
  private static final boolean assertionsOff;
  private final VideoCommentModule module;

  static {
    assertionsOff = true;
  }

    public VideoIntArrayFactory(VideoCommentModule module) {
    if (!assertionsOff && module == null) {
        throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public int[] get() {
    // A freshly allocated array is never null, so this check cannot throw.
    return Preconditions.checkNotNull(module.provideIntArray(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<int[]> create(VideoCommentModule module) {
    return new VideoIntArrayFactory(module);
  }
}
