/*
 * Supplies KKLivePresenter instances to Dagger. Each get call builds a new presenter with its
 * no-argument constructor and runs the stored members injector on it before returning it.
 */
package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class KKLivePresenterFactory implements Factory<KKLivePresenter> {
  private final MembersInjector<KKLivePresenter> membersInjector;

  public KKLivePresenterFactory(MembersInjector<KKLivePresenter> membersInjector) {
    // The assert is checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public KKLivePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new KKLivePresenter());
  }

  public static Factory<KKLivePresenter> create(
      MembersInjector<KKLivePresenter> membersInjector) {
    return new KKLivePresenterFactory(membersInjector);
  }
}
