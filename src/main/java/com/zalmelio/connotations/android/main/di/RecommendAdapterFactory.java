/*
 * Supplies a NewsAdapter by taking a Context from its provider and passing it to the
 * RecommendModule's adapter method. This happens on every get(), and no result is kept between
 * calls.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.NewsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecommendAdapterFactory implements Factory<NewsAdapter> {
  /**
   * Constant true, so the constructor's null checks never throw and null arguments are stored as
   * they are.
   */
  private static final boolean $assertionsOff = true;

  private final RecommendModule module;

  private final Provider<Context> provider;

  public RecommendAdapterFactory(RecommendModule module, Provider<Context> provider) {  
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
  public NewsAdapter get() {  
    // checkNotNull returns a non-null adapter unchanged and throws NullPointerException with this
    // message if the module returns null.
    return Preconditions.checkNotNull(module.provideAdapter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsAdapter> create(RecommendModule module, Provider<Context> provider) {  
    return new RecommendAdapterFactory(module, provider);
  }
}
