/*
 * Supplies the news-type String for the recommend graph by passing the provided RecommendFragment
 * to RecommendModule.provideNewsType, which returns "recommend" with no bundle and an empty string
 * when the key is missing.
 */
package com.zalmelio.connotations.android.main.di;

import com.zalmelio.connotations.android.main.fragment.RecommendFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecommendNewsTypeFactory implements Factory<String> {
  /**
   * True when assertions are disabled for this class, turning the constructor's checks into
   * no-ops.
   */
  private static final boolean $assertionsOff = !RecommendNewsTypeFactory.class.desiredAssertionStatus();

  private final RecommendModule module;

  private final Provider<RecommendFragment> fragmentProvider;

  /**
   * Null arguments raise AssertionError only while assertions are enabled.
   */
  public RecommendNewsTypeFactory(
      RecommendModule module, Provider<RecommendFragment> fragmentProvider) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && fragmentProvider == null) {
      throw new AssertionError();
    }
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // The fragment is fetched anew on each call, so the type reflects that fragment's current
    // arguments.
    return Preconditions.checkNotNull(
        module.provideNewsType(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(RecommendModule module, Provider<RecommendFragment> fragmentProvider) {
    return new RecommendNewsTypeFactory(module, fragmentProvider);
  }
}
