/*
 * Sets a SearchPresenter's context and dataManager fields from two Dagger providers given at
 * construction. It writes those package-private fields directly, and it can inject any number of
 * presenters.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.content.Context;

import com.zalmelio.connotations.data.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenterMembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<DatabaseHelper> dataManagerProvider;

  public SearchPresenterMembersInjector(
      Provider<Context> contextProvider,
      Provider<DatabaseHelper> dataManagerProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SearchPresenter> create(
      Provider<Context> contextProvider,
      Provider<DatabaseHelper> dataManagerProvider) {
    return new SearchPresenterMembersInjector(contextProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // A null instance fails with an explicit message before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks both providers again. Whether the same objects come back depends on
    // their bindings.
    instance.context = contextProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
