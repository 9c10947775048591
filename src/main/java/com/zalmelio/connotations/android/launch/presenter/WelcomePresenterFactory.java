/*
 * Dagger factory that creates a new WelcomePresenter on each get() and runs the stored members
 * injector on it before returning. An injector such as WelcomePresenterMembersInjector fills
 * executor and context there, which login needs before its timer fires.
 */
package com.zalmelio.connotations.android.launch.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WelcomePresenterFactory implements Factory<WelcomePresenter> {
  private final MembersInjector<WelcomePresenter> membersInjector;

  public WelcomePresenterFactory(MembersInjector<WelcomePresenter> membersInjector) {  assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public WelcomePresenter get() {  
    return createPresenter();
  }

  public WelcomePresenter createPresenter() {  
    return MembersInjectors.injectMembers(membersInjector, new WelcomePresenter());
  }

  public static Factory<WelcomePresenter> create(MembersInjector<WelcomePresenter> membersInjector) {  
    return new WelcomePresenterFactory(membersInjector);
  }
}
