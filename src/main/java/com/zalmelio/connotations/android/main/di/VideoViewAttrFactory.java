/*
 * Provides the ViewAttr for a VideoCommentFragment. get() fetches the fragment from the provider
 * and passes it to VideoCommentModule.provideViewAttr, which returns the Parcelable stored under
 * VideoCommentFragment.argViewAttr. It returns a new ViewAttr only when the fragment has no
 * arguments Bundle.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoViewAttrFactory implements Factory<ViewAttr> {
  private static final boolean assertionsOff;
  private final VideoCommentModule module;
  private final Provider<VideoCommentFragment> fragmentProvider;

  static {
    assertionsOff = true;
  }

    public VideoViewAttrFactory(VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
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
    // When a Bundle exists but lacks the entry, the module returns null and this call throws a
    // NullPointerException with the message. This differs from the missing-Bundle case, which
    // falls back to a new ViewAttr.
    return Preconditions.checkNotNull(module.provideViewAttr(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewAttr> create(
          VideoCommentModule module, Provider<VideoCommentFragment> fragmentProvider) {
    return new VideoViewAttrFactory(module, fragmentProvider);
  }
}
