/*
 * Presents MineDetailModule.provideAdapter as a Dagger Factory of FragmentAdapter. It holds the
 * module plus providers for the MineDetailFragment and a user id String; create mirrors the
 * constructor.
 */
package com.zalmelio.connotations.android.mine.module;

import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;

public final class MineDetailModule_ProvideAdapterFactory implements dagger.internal.Factory<FragmentAdapter> {

  private static final boolean $assertionsOff;
  private final MineDetailModule module;
  private final javax.inject.Provider<MineDetailFragment> fragment;
  private final javax.inject.Provider<String> userId;

  static {
    $assertionsOff = true;
  }

  public MineDetailModule_ProvideAdapterFactory(MineDetailModule module, javax.inject.Provider<MineDetailFragment> fragment, javax.inject.Provider<String> userId) {  if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;    if (!$assertionsOff && fragment == null) {
      throw new AssertionError();
    }
    this.fragment = fragment;    if (!$assertionsOff && userId == null) {
      throw new AssertionError();
    }
    this.userId = userId;
  }

  @Override
  public FragmentAdapter get() {
    // On every call the fragment is resolved, then the id, and the module builds a new adapter
    // with new child fragments. The current-user flag is read from the fragment's arguments inside
    // the module, not supplied by a provider here. A null result would throw NullPointerException
    // with the quoted message.
    return dagger.internal.Preconditions.checkNotNull(module.provideAdapter(fragment.get(), userId.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<FragmentAdapter> create(MineDetailModule module, javax.inject.Provider<MineDetailFragment> fragment, javax.inject.Provider<String> userId) {
    return new MineDetailModule_ProvideAdapterFactory(module, fragment, userId);
  }

}
