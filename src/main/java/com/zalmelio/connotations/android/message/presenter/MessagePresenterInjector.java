package com.zalmelio.connotations.android.message.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessagePresenterInjector implements Factory {
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final MembersInjector<MessagePresenter> injector;

  @Override
  public MessagePresenter get() {
    return create();
  }

  public MessagePresenterInjector(MembersInjector<MessagePresenter> injector) {
    if (!assertionsOff && injector == null) {
      throw new AssertionError();
    }
    this.injector = injector;
  }

  public MessagePresenter create() {
    return MembersInjectors.injectMembers(injector, new MessagePresenter());
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> injector) {
    return new MessagePresenterInjector(injector);
  }
}
