/*
 * Supplies NewsPresenter2 instances to Dagger. Each get call builds a new presenter and passes it
 * through the stored members injector. Nothing is cached.
 */
package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds NewsPresenter2 with its no-argument constructor, then fills its fields through the members
 * injector.
 */
public final class HomePresenterFactory implements Factory<NewsPresenter2> {
  private final MembersInjector<NewsPresenter2> membersInjector;

  public HomePresenterFactory(MembersInjector<NewsPresenter2> membersInjector) {
    // The assert is checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NewsPresenter2 get() {
    return MembersInjectors.injectMembers(membersInjector, new NewsPresenter2());
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<NewsPresenter2> create(
      MembersInjector<NewsPresenter2> membersInjector) {
    return new HomePresenterFactory(membersInjector);
  }
}
