/*
 * Supplies a Boolean from SelectVideoModule.isFromPublish, which reads the "isFromPublish" extra
 * of the activity's Intent with false as the default. get() delegates to provideIsFromPublish()
 * and re-reads the Intent each time.
 */
package com.zalmelio.connotations.android.publish.di;

import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectVideoFromPublishFactory implements Factory<Boolean> {
  private final SelectVideoModule module;

  private final Provider<SelectVideoActivity> activityProvider;

  @Override
  public Boolean get() {
    return provideIsFromPublish();
  }

  public SelectVideoFromPublishFactory(SelectVideoModule module, Provider<SelectVideoActivity> activityProvider) {

    assert module!= null;
    this.module = module;
    assert activityProvider!= null;
    this.activityProvider = activityProvider;
  }

  public Boolean provideIsFromPublish() {
    // The primitive boolean from the module is autoboxed, so this null check never fires; a null
    // activity or Intent instead throws inside the module.
    return Preconditions.checkNotNull(
            module.isFromPublish(activityProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(SelectVideoModule module, Provider<SelectVideoActivity> activityProvider) {
    return new SelectVideoFromPublishFactory(module, activityProvider);
  }
}
