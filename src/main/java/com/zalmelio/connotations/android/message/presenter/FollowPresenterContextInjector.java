package com.zalmelio.connotations.android.message.presenter;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FollowPresenterContextInjector implements MembersInjector<FollowPresenter> {
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final Provider<Context> contextProvider;

  public FollowPresenterContextInjector(Provider<Context> contextProvider) {
    if (!assertionsOff && contextProvider == null) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FollowPresenter> create(
      Provider<Context> contextProvider) {
    return new FollowPresenterContextInjector(contextProvider);
  }

  @Override
  public void injectMembers(FollowPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }
}
