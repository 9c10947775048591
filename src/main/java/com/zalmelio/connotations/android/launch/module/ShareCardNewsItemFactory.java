/*
 * Dagger factory that yields the NewsItemBean for the share-card screen. get() reads the
 * ShareCardActivity from its provider and rebuilds the bean from its Intent through
 * ShareCardModule.provideNewsItem. Each call builds a new bean, so two injections get separate
 * objects. A null result would raise a NullPointerException, but the module always returns a bean.
 */
package com.zalmelio.connotations.android.launch.module;

import com.zalmelio.connotations.android.launch.activity.ShareCardActivity;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShareCardNewsItemFactory implements Factory<NewsItemBean> {
  private final ShareCardModule module;

  private final Provider<ShareCardActivity> activityProvider;

  public ShareCardNewsItemFactory(ShareCardModule module, Provider<ShareCardActivity> activityProvider) {  assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public NewsItemBean get() {  
    return provideNewsItem();
  }

  public NewsItemBean provideNewsItem() {  
    return Preconditions.checkNotNull(
        module.provideNewsItem(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsItemBean> create(
      ShareCardModule module, Provider<ShareCardActivity> activityProvider) {  
    return new ShareCardNewsItemFactory(module, activityProvider);
  }
}
