/*
 * Dagger factory that makes a new MainPresenter on each get() and runs the members injector over
 * it before returning it. Any injected fields are therefore filled in before the caller sees the
 * instance. The injector given at construction is reused for every presenter.
 */
package com.zalmelio.connotations.android.launch.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  public MainPresenterFactory(MembersInjector<MainPresenter> membersInjector) {  assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MainPresenter get() {  
    return createPresenter();
  }

  public MainPresenter createPresenter() {  
    return MembersInjectors.injectMembers(membersInjector, new MainPresenter());
  }

  public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector) {  
    return new MainPresenterFactory(membersInjector);
  }
}
