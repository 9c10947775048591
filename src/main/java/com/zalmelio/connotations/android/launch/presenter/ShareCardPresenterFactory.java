/*
 * Dagger factory that builds a fresh ShareCardPresenter on each get() and passes it through the
 * stored members injector before handing it out. The caller therefore never receives an instance
 * whose injected fields are still unset. One injector, given at construction, serves every
 * presenter.
 */
package com.zalmelio.connotations.android.launch.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShareCardPresenterFactory implements Factory<ShareCardPresenter> {
  private final MembersInjector<ShareCardPresenter> membersInjector;

  public ShareCardPresenterFactory(MembersInjector<ShareCardPresenter> membersInjector) {  assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ShareCardPresenter get() {  
    return createPresenter();
  }

  public ShareCardPresenter createPresenter() {  
    return MembersInjectors.injectMembers(membersInjector, new ShareCardPresenter());
  }

  public static Factory<ShareCardPresenter> create(MembersInjector<ShareCardPresenter> membersInjector) {  
    return new ShareCardPresenterFactory(membersInjector);
  }
}
