/*
 * Builds an EditImageAdapter by passing the Context from contextProvider to
 * PublishEditModule.provideAdapter. That module method constructs a new adapter each time, so
 * every get() returns a fresh EditImageAdapter rather than a shared one.
 */
package com.zalmelio.connotations.android.publish.di;

import android.content.Context;

import com.zalmelio.connotations.android.publish.adapter.EditImageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PublishEditAdapterFactory implements Factory<EditImageAdapter> {
  private final PublishEditModule module;

  private final Provider<Context> contextProvider;

  @Override
  public EditImageAdapter get() {
    return provideAdapter();
  }

  public PublishEditAdapterFactory(PublishEditModule module, Provider<Context> contextProvider) {

    // Assertions run only when enabled, so with them off a null module or provider is accepted
    // here and fails at the first get().
    assert module!= null;
    this.module = module;
    assert contextProvider!= null;
    this.contextProvider = contextProvider;
  }

  public EditImageAdapter provideAdapter() {
    return Preconditions.checkNotNull(
            module.provideAdapter(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditImageAdapter> create(PublishEditModule module, Provider<Context> contextProvider) {
    return new PublishEditAdapterFactory(module, contextProvider);
  }
}
