package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.android.message.fragment.GoodListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GoodListContextFactory implements Factory {
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final GoodListModule module;

  private final Provider<GoodListFragment> fragment;

  public GoodListContextFactory(GoodListModule module, Provider<GoodListFragment> fragment) {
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
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(fragment.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      GoodListModule module, Provider<GoodListFragment> fragment) {
    return new GoodListContextFactory(module, fragment);
  }
}
