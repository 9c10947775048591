/*
 * Fills WelcomePresenter's package-visible executor and context fields from two providers. Both
 * providers are read on every injectMembers call, so each presenter receives whatever they return
 * at that moment. A null presenter is rejected with a NullPointerException before either provider
 * is touched.
 */
package com.zalmelio.connotations.android.launch.presenter;

import android.content.Context;

import java.util.concurrent.ThreadPoolExecutor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WelcomePresenterMembersInjector implements MembersInjector<WelcomePresenter> {
  private final Provider<ThreadPoolExecutor> executorProvider;

  private final Provider<Context> contextProvider;

  public WelcomePresenterMembersInjector(
      Provider<ThreadPoolExecutor> executorProvider, Provider<Context> contextProvider) {  
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<WelcomePresenter> create(
      Provider<ThreadPoolExecutor> executorProvider, Provider<Context> contextProvider) {  
    return new WelcomePresenterMembersInjector(executorProvider, contextProvider);
  }

  /**
   * login's timer passes context to AdConfigLoader.loadAllConfigs, so this has to run before login
   * is called.
   */
  @Override
  public void injectMembers(WelcomePresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.executor = executorProvider.get();
    instance.context = contextProvider.get();
  }
}
