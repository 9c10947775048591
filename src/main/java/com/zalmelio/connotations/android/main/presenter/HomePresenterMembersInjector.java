/*
 * Sets a NewsPresenter2's context and dataSource fields by direct assignment from Dagger
 * providers, so those fields must stay accessible from this package. The two providers are fixed
 * at construction, and injectMembers can be run on any number of presenters.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.content.Context;

import com.zalmelio.connotations.data.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills NewsPresenter2's context and dataSource fields from the two providers.
 */
public final class HomePresenterMembersInjector implements MembersInjector<NewsPresenter2> {
  private final Provider<Context> contextProvider;
  private final Provider<DatabaseHelper> dataManagerProvider;

  public HomePresenterMembersInjector(
      Provider<Context> contextProvider,
      Provider<DatabaseHelper> dataManagerProvider) {
    // These asserts take effect only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<NewsPresenter2> create(
      Provider<Context> contextProvider,
      Provider<DatabaseHelper> dataManagerProvider) {
    return new HomePresenterMembersInjector(contextProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(NewsPresenter2 instance) {
    // A null instance fails with an explicit message before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks both providers again. Whether the same objects come back depends on the
    // providers' own bindings.
    instance.context = contextProvider.get();
    instance.dataSource = dataManagerProvider.get();
  }
}
