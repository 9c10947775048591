/*
 * Fills the package-visible context field of a PublishPresenter from a Context provider;
 * PublishPresenterFactory applies it to each presenter it creates.
 */
package com.zalmelio.connotations.android.publish.presenter;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PublishPresenterMembersInjector implements MembersInjector<PublishPresenter> {
  private final Provider<Context> contextProvider;

  public PublishPresenterMembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PublishPresenter> create(Provider<Context> contextProvider) {
    return new PublishPresenterMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(PublishPresenter instance) {
    // A null instance is rejected with an explicit NullPointerException before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }
}
