/*
 * Provides a CollectAdapter by passing the Context from its provider to
 * MyNewsCommentModule.provideAdapter, which builds a new adapter over an empty list; every get()
 * therefore yields a distinct adapter.
 */
package com.zalmelio.connotations.android.main.di;

import android.content.Context;

import com.zalmelio.connotations.android.mine.collect.CollectAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyNewsAdapterFactory implements Factory<CollectAdapter> {
  /**
   * Set when assertions are disabled, which makes the constructor skip its null checks.
   */
  private static final boolean $assertionsOff = !MyNewsAdapterFactory.class.desiredAssertionStatus();

  private final MyNewsCommentModule module;

  private final Provider<Context> contextProvider;

  /**
   * With assertions enabled, a null module or context provider raises AssertionError.
   */
  public MyNewsAdapterFactory(MyNewsCommentModule module, Provider<Context> contextProvider) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && contextProvider == null) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
  }

  @Override
  public CollectAdapter get() {
    // A null adapter from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectAdapter> create(MyNewsCommentModule module, Provider<Context> contextProvider) {
    return new MyNewsAdapterFactory(module, contextProvider);
  }
}
