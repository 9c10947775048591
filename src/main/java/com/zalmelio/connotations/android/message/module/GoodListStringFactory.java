package com.zalmelio.connotations.android.message.module;

import com.zalmelio.connotations.android.message.fragment.GoodListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GoodListStringFactory implements Factory {
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final GoodListModule module;

  private final Provider<GoodListFragment> fragment;

  public GoodListStringFactory(GoodListModule module, Provider<GoodListFragment> fragment) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsOff && fragment == null) {
      throw new AssertionError();
    }
    this.fragment = fragment;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideMessageGroupId(fragment.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(GoodListModule module, Provider<GoodListFragment> fragment) {
    return new GoodListStringFactory(module, fragment);
  }
}
