/*
 * Fills the @Inject context field of a FollowPresenter, calling the provider once per injection. A
 * null instance is rejected with a NullPointerException before the provider is used. create is a
 * static shortcut for the constructor.
 */
package com.zalmelio.connotations.android.found.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowPresenterMembersInjector implements MembersInjector<FollowPresenter> {
  private final Provider<Context> contextProvider;

  public FollowPresenterMembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(FollowPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static MembersInjector<FollowPresenter> create(Provider<Context> contextProvider) {
    return new FollowPresenterMembersInjector(contextProvider);
  }
}
