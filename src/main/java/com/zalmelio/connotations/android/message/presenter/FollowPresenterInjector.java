package com.zalmelio.connotations.android.message.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FollowPresenterInjector implements Factory {
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final MembersInjector<FollowPresenter> injector;

  @Override
  public FollowPresenter get() {
    return create();
  }

  public FollowPresenterInjector(MembersInjector<FollowPresenter> injector) {
    if (!assertionsOff && injector == null) {
      throw new AssertionError();
    }
    this.injector = injector;
  }

  public FollowPresenter create() {
    return MembersInjectors.injectMembers(injector, new FollowPresenter());
  }

  public static Factory<FollowPresenter> create(
      MembersInjector<FollowPresenter> injector) {
    return new FollowPresenterInjector(injector);
  }
}
