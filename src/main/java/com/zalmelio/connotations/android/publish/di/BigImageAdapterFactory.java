/*
 * Supplies a BigImageAdapter by delegating to ShowBigImageModule.provideBigImageAdapter. Each
 * get() call pulls a context, an image model list and a directory list from its three providers,
 * in that order, and passes them to the module. Nothing is cached here, so whether two adapters
 * share their inputs depends only on the providers passed in.
 */
package com.zalmelio.connotations.android.publish.di;

import android.content.Context;

import com.zalmelio.connotations.android.publish.adapter.BigImageAdapter;
import com.zalmelio.connotations.android.publish.bean.SingleImageDirectories;
import com.zalmelio.connotations.android.publish.bean.SingleImageModel;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BigImageAdapterFactory implements Factory<BigImageAdapter> {
  private final ShowBigImageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<List<SingleImageModel>> imageModelsProvider;

  private final Provider<List<SingleImageDirectories>> directoriesProvider;

  public BigImageAdapterFactory(
      ShowBigImageModule module,
      Provider<Context> contextProvider,
      Provider<List<SingleImageModel>> imageModelsProvider,
      Provider<List<SingleImageDirectories>> directoriesProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert imageModelsProvider != null;
    this.imageModelsProvider = imageModelsProvider;
    assert directoriesProvider != null;
    this.directoriesProvider = directoriesProvider;
  }

  @Override
  public BigImageAdapter get() {
    // Preconditions.checkNotNull turns a null adapter from the module into a NullPointerException
    // carrying this message, so callers of get() never receive null.
    return Preconditions.checkNotNull(
        module.provideBigImageAdapter(
            contextProvider.get(), imageModelsProvider.get(), directoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory, the same as calling the constructor but typed as the Factory
   * interface.
   */
  public static Factory<BigImageAdapter> create(
      ShowBigImageModule module,
      Provider<Context> contextProvider,
      Provider<List<SingleImageModel>> imageModelsProvider,
      Provider<List<SingleImageDirectories>> directoriesProvider) {
    return new BigImageAdapterFactory(
        module, contextProvider, imageModelsProvider, directoriesProvider);
  }
}
