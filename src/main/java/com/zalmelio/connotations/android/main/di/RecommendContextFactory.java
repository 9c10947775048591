/*
 * Supplies a Context by fetching a RecommendFragment from its provider and handing it to the
 * RecommendModule's activity method on each get(). The result is not cached.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.RecommendFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecommendContextFactory implements Factory<Context> {
  /**
   * Always true, so both null checks below are skipped; a null module or provider only fails once
   * get() uses it.
   */
  private static final boolean $assertionsOff = true;

  private final RecommendModule module;

  private final Provider<RecommendFragment> provider;

  public RecommendContextFactory(RecommendModule module, Provider<RecommendFragment> provider) {  
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  @Override
  public Context get() {  
    // A null result from the module becomes a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(module.provideActivity(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(RecommendModule module, Provider<RecommendFragment> provider) {  
    return new RecommendContextFactory(module, provider);
  }
}
