/*
 * Supplies a Boolean from SelectPicModule.isFromPublish, which reads the "isFromPublish" extra and
 * returns false when the extra is missing or the activity has no Intent. Each get() fetches the
 * activity again and re-reads that extra.
 */
package com.zalmelio.connotations.android.publish.di;

import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectPicFromPublishFactory implements Factory<Boolean> {
  private final SelectPicModule module;

  private final Provider<SelectPicActivity> activityProvider;

  @Override
  public Boolean get() {
    return provideIsFromPublish();
  }

  public SelectPicFromPublishFactory(SelectPicModule module, Provider<SelectPicActivity> activityProvider) {

    assert module!= null;
    this.module = module;
    assert activityProvider!= null;
    this.activityProvider = activityProvider;
  }

  /**
   * Because the module returns a primitive boolean, autoboxing never produces null and
   * checkNotNull always passes the value through.
   */
  public Boolean provideIsFromPublish() {
    return Preconditions.checkNotNull(
            module.isFromPublish(activityProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(SelectPicModule module, Provider<SelectPicActivity> activityProvider) {
    return new SelectPicFromPublishFactory(module, activityProvider);
  }
}
