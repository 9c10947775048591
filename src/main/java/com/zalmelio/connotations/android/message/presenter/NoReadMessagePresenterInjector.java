package com.zalmelio.connotations.android.message.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NoReadMessagePresenterInjector implements Factory {
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final MembersInjector<NoReadMessagePresenter> injector;

  @Override
  public NoReadMessagePresenter get() {
    return create();
  }

  public NoReadMessagePresenterInjector(MembersInjector<NoReadMessagePresenter> injector) {
    if (!assertionsOff && injector == null) {
      throw new AssertionError();
    }
    this.injector = injector;
  }

  public NoReadMessagePresenter create() {
    return MembersInjectors.injectMembers(injector, new NoReadMessagePresenter());
  }

  public static Factory<NoReadMessagePresenter> create(
      MembersInjector<NoReadMessagePresenter> injector) {
    return new NoReadMessagePresenterInjector(injector);
  }
}
