/*
 * Dagger factory that hands out the share-card screen's Context: get() takes the ShareCardActivity
 * from its provider and returns it through ShareCardModule.provideShareCardContext. A null from
 * the module raises a NullPointerException with the @Provides message rather than escaping.
 */
package com.zalmelio.connotations.android.launch.module;

import android.content.Context;

import com.zalmelio.connotations.android.launch.activity.ShareCardActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShareCardContextFactory implements Factory<Context> {
  private final ShareCardModule module;

  private final Provider<ShareCardActivity> activityProvider;

  public ShareCardContextFactory(ShareCardModule module, Provider<ShareCardActivity> activityProvider) {  assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {  
    return provideShareCardContext();
  }

  /**
   * The activity is looked up on every call; no instance is kept between calls.
   */
  public Context provideShareCardContext() {  
    return Preconditions.checkNotNull(
        module.provideShareCardContext(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      ShareCardModule module, Provider<ShareCardActivity> activityProvider) {  
    return new ShareCardContextFactory(module, activityProvider);
  }
}
