/*
 * Fills the package-visible context field of an ImageListPresenter from a Context provider;
 * ImageListPresenterFactory applies it to each presenter it creates.
 */
package com.zalmelio.connotations.android.publish.presenter;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ImageListPresenterMembersInjector implements MembersInjector<ImageListPresenter> {
  private final Provider<Context> contextProvider;

  public ImageListPresenterMembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ImageListPresenter> create(Provider<Context> contextProvider) {
    return new ImageListPresenterMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ImageListPresenter instance) {
    // A null instance is rejected with an explicit NullPointerException before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }
}
