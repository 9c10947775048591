/*
 * Exposes FollowFragmentModule.provideUserId as a Dagger Factory of String, reading from a
 * FollowFragment provider; create builds the same object as the constructor.
 */
package com.zalmelio.connotations.android.mine.module;

import com.zalmelio.connotations.android.mine.fragment.FollowFragment;

public final class FollowFragmentModule_ProvideUserIdFactory implements dagger.internal.Factory<String> {

  private static final boolean $assertionsOff;
  private final FollowFragmentModule module;
  private final javax.inject.Provider<FollowFragment> fragment;

  static {
    $assertionsOff = true;
  }

  public FollowFragmentModule_ProvideUserIdFactory(FollowFragmentModule module, javax.inject.Provider<FollowFragment> fragment) {  if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;    if (!$assertionsOff && fragment == null) {
      throw new AssertionError();
    }
    this.fragment = fragment;
  }

  @Override
  public String get() {
    // A fragment with no arguments gives "" and passes. A bundle without a "userId" entry gives
    // null, so checkNotNull throws NullPointerException with the quoted message.
    return dagger.internal.Preconditions.checkNotNull(module.provideUserId(fragment.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<String> create(FollowFragmentModule module, javax.inject.Provider<FollowFragment> fragment) {
    return new FollowFragmentModule_ProvideUserIdFactory(module, fragment);
  }

}
