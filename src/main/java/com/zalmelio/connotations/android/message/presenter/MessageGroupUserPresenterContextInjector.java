package com.zalmelio.connotations.android.message.presenter;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageGroupUserPresenterContextInjector
    implements MembersInjector<MessageGroupUserPresenter> {
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final Provider<Context> contextProvider;

  public MessageGroupUserPresenterContextInjector(
      Provider<Context> contextProvider) {
    if (!assertionsOff && contextProvider == null) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MessageGroupUserPresenter> create(
      Provider<Context> contextProvider) {
    return new MessageGroupUserPresenterContextInjector(contextProvider);
  }

  @Override
  public void injectMembers(MessageGroupUserPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }
}
