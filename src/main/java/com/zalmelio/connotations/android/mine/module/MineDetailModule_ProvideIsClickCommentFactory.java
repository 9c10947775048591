/*
 * Exposes MineDetailModule.isClickComment as a Dagger Factory of Boolean, resolving the fragment
 * from a provider on each get; create is the static counterpart of the constructor.
 */
package com.zalmelio.connotations.android.mine.module;

import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;

public final class MineDetailModule_ProvideIsClickCommentFactory implements dagger.internal.Factory<Boolean> {

  private static final boolean $assertionsOff;
  private final MineDetailModule module;
  private final javax.inject.Provider<MineDetailFragment> fragment;

  static {
    $assertionsOff = true;
  }

  public MineDetailModule_ProvideIsClickCommentFactory(MineDetailModule module, javax.inject.Provider<MineDetailFragment> fragment) {  if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;    if (!$assertionsOff && fragment == null) {
      throw new AssertionError();
    }
    this.fragment = fragment;
  }

  @Override
  public Boolean get() {
    // The module's primitive result is boxed with Boolean.valueOf, which never yields null, so the
    // check always passes. A fragment with no arguments, or without the "isClickComment" key,
    // gives false.
    return dagger.internal.Preconditions.checkNotNull(Boolean.valueOf(module.isClickComment(fragment.get())), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Boolean> create(MineDetailModule module, javax.inject.Provider<MineDetailFragment> fragment) {
    return new MineDetailModule_ProvideIsClickCommentFactory(module, fragment);
  }

}
