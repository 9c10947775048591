/*
 * Builds a VideoAdapter from two inputs, a Context and a List<VideoFileInfo>, each taken from its
 * own Provider and passed to SelectVideoModule.provideAdapter. That module method constructs a new
 * adapter every call, so each get() yields a separate adapter, and whether adapters share a list
 * depends on what listProvider returns.
 */
package com.zalmelio.connotations.android.publish.di;

import android.content.Context;

import com.zalmelio.connotations.android.publish.adapter.VideoAdapter;
import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectVideoAdapterFactory implements Factory<VideoAdapter> {
  private final SelectVideoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<List<VideoFileInfo>> listProvider;

  @Override
  public VideoAdapter get() {
    return provideAdapter();
  }

  public SelectVideoAdapterFactory(SelectVideoModule module, Provider<Context> contextProvider, Provider<List<VideoFileInfo>> listProvider) {

    assert module!= null;
    this.module = module;
    assert contextProvider!= null;
    this.contextProvider = contextProvider;
    assert listProvider!= null;
    this.listProvider = listProvider;
  }

  public VideoAdapter provideAdapter() {
    // Both providers are queried on each call, context first and then list, though the module
    // passes them to the VideoAdapter constructor in the order list, context.
    return Preconditions.checkNotNull(
            module.provideAdapter(contextProvider.get(), listProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoAdapter> create(SelectVideoModule module, Provider<Context> contextProvider, Provider<List<VideoFileInfo>> listProvider) {
    return new SelectVideoAdapterFactory(module, contextProvider, listProvider);
  }
}
