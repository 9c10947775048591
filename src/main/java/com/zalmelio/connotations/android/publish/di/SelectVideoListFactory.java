/*
 * Supplies the List<VideoFileInfo> from SelectVideoModule.provideVideoList, which needs no
 * activity, so this factory takes only the module. Each get() returns a new empty ArrayList,
 * because the module creates one per call and nothing is cached here.
 */
package com.zalmelio.connotations.android.publish.di;

import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectVideoListFactory implements Factory<List<VideoFileInfo>> {
  private final SelectVideoModule module;

  @Override
  public List<VideoFileInfo> get() {
    return provideVideoList();
  }

  public SelectVideoListFactory(SelectVideoModule module) {

    assert module!= null;
    this.module = module;
  }

  public List<VideoFileInfo> provideVideoList() {
    return Preconditions.checkNotNull(
            module.provideVideoList(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<VideoFileInfo>> create(SelectVideoModule module) {
    return new SelectVideoListFactory(module);
  }
}
