/*
 * Supplies SearchPresenter instances to Dagger. Each get call builds a new presenter with its
 * no-argument constructor and runs the stored members injector on it before returning it.
 */
package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> membersInjector;

  public SearchPresenterFactory(MembersInjector<SearchPresenter> membersInjector) {
    // The assert is checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SearchPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SearchPresenter());
  }

  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> membersInjector) {
    return new SearchPresenterFactory(membersInjector);
  }
}
