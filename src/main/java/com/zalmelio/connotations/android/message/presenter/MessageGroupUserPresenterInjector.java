package com.zalmelio.connotations.android.message.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessageGroupUserPresenterInjector implements Factory {
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final MembersInjector<MessageGroupUserPresenter> injector;

  @Override
  public MessageGroupUserPresenter get() {
    return create();
  }

  public MessageGroupUserPresenterInjector(
      MembersInjector<MessageGroupUserPresenter> injector) {
    if (!assertionsOff && injector == null) {
      throw new AssertionError();
    }
    this.injector = injector;
  }

  public MessageGroupUserPresenter create() {
    return MembersInjectors.injectMembers(injector, new MessageGroupUserPresenter());
  }

  public static Factory<MessageGroupUserPresenter> create(
      MembersInjector<MessageGroupUserPresenter> injector) {
    return new MessageGroupUserPresenterInjector(injector);
  }
}
