/*
 * Supplies the ArrayList<String> that PublishEditModule.getPicList reads from the activity's
 * Intent, re-reading it on every get(). An absent "picList" extra yields an empty list, while a
 * null from the module makes checkNotNull throw a NullPointerException instead of passing null on.
 */
package com.zalmelio.connotations.android.publish.di;

import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PublishEditPicListFactory implements Factory<ArrayList<String>> {
  private final PublishEditModule module;

  private final Provider<PublishEditActivity> activityProvider;

  @Override
  public ArrayList<String> get() {
    return providePicList();
  }

  public PublishEditPicListFactory(PublishEditModule module, Provider<PublishEditActivity> activityProvider) {

    assert module!= null;
    this.module = module;
    assert activityProvider!= null;
    this.activityProvider = activityProvider;
  }

  public ArrayList<String> providePicList() {
    return Preconditions.checkNotNull(
            module.getPicList(activityProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create wraps the constructor and returns it typed as Factory, which is a javax.inject
   * Provider.
   */
  public static Factory<ArrayList<String>> create(PublishEditModule module, Provider<PublishEditActivity> activityProvider) {
    return new PublishEditPicListFactory(module, activityProvider);
  }
}
