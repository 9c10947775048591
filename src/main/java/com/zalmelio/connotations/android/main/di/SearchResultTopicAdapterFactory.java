/*
 * Supplies a TopicAdapter by taking a Context from its provider and passing it to
 * SearchResultModule's topic-adapter method on each get(). Each call yields a new adapter over an
 * empty list.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.TopicAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchResultTopicAdapterFactory implements Factory<TopicAdapter> {
  /**
   * Always true, so the constructor's null checks never throw; a null argument fails later, inside
   * get().
   */
  private static final boolean $assertionsOff = true;

  private final SearchResultModule module;

  private final Provider<Context> provider;

  public SearchResultTopicAdapterFactory(SearchResultModule module, Provider<Context> provider) {  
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
  public TopicAdapter get() {  
    // The module always constructs a new adapter, so checkNotNull only passes it through.
    return Preconditions.checkNotNull(module.provideSearchResultTopicAdapter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicAdapter> create(SearchResultModule module, Provider<Context> provider) {  
    return new SearchResultTopicAdapterFactory(module, provider);
  }
}
