/*
 * Dagger factory that builds a new SimplePresenter on each get call and passes it through the
 * members injector before returning it. SimplePresenter itself declares no injected fields of its
 * own.
 */
package com.zalmelio.connotations.android.found.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SimplePresenterFactory implements Factory<SimplePresenter> {
  private final MembersInjector<SimplePresenter> membersInjector;

  public SimplePresenterFactory(MembersInjector<SimplePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SimplePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SimplePresenter());
  }

  public static Factory<SimplePresenter> create(MembersInjector<SimplePresenter> membersInjector) {
    return new SimplePresenterFactory(membersInjector);
  }
}
