/*
 * Dagger factory for the SHARE_MEDIA string of the share-card screen: get() reads the
 * ShareCardActivity from its provider and returns ShareCardModule.provideShareMedia for it. The
 * module turns a missing extra into "", so an absent extra does not trip the null check here.
 */
package com.zalmelio.connotations.android.launch.module;

import com.zalmelio.connotations.android.launch.activity.ShareCardActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShareCardMediaFactory implements Factory<String> {
  private final ShareCardModule module;

  private final Provider<ShareCardActivity> activityProvider;

  public ShareCardMediaFactory(ShareCardModule module, Provider<ShareCardActivity> activityProvider) {  assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {  
    return provideShareMedia();
  }

  public String provideShareMedia() {  
    return Preconditions.checkNotNull(
        module.provideShareMedia(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      ShareCardModule module, Provider<ShareCardActivity> activityProvider) {  
    return new ShareCardMediaFactory(module, activityProvider);
  }
}
