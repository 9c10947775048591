/*
 * Fills a WelcomeActivity's injectable fields from seven stored providers. The constructor and
 * create only keep the providers. injectMembers rejects a null activity, sets the six
 * base-activity fields through BaseActivityMembersInjector, then assigns presenter from
 * launchPresenterProvider. WelcomeActivity.createPresenter returns that presenter field, so
 * injection has to run before anything reads it.
 */
package com.zalmelio.connotations.android.launch.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.launch.presenter.WelcomePresenter;
import com.zalmelio.connotations.base.ActivityStack;
import com.zalmelio.connotations.base.BaseActivityMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class WelcomeActivityMembersInjector implements MembersInjector<WelcomeActivity> {
  /**
   * Fixed to true, so each constructor guard short-circuits and null providers are accepted
   * without error.
   */
  private static final boolean assertionsOff;
  private final Provider<Context> contextProvider;
  private final Provider<LoadingDialog> baseProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ActivityStack> configProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      appFragmentInjectorProvider;
  /**
   * The only WelcomeActivity-specific dependency; its value goes into the activity's
   * package-visible presenter field.
   */
  private final Provider<WelcomePresenter> launchPresenterProvider;

  static {
    assertionsOff = true;
  }

  /**
   * Stores the providers in argument order without calling any of them.
   */
  public WelcomeActivityMembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityStack> configProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> appFragmentInjectorProvider,
      Provider<WelcomePresenter> launchPresenterProvider) {
    if (!assertionsOff && contextProvider == null) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
    if (!assertionsOff && baseProvider == null) {
      throw new AssertionError();
    }
    this.baseProvider = baseProvider;
    if (!assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
    if (!assertionsOff && configProvider == null) {
      throw new AssertionError();
    }
    this.configProvider = configProvider;
    if (!assertionsOff && fragmentInjectorProvider == null) {
      throw new AssertionError();
    }
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    if (!assertionsOff && appFragmentInjectorProvider == null) {
      throw new AssertionError();
    }
    this.appFragmentInjectorProvider = appFragmentInjectorProvider;
    if (!assertionsOff && launchPresenterProvider == null) {
      throw new AssertionError();
    }
    this.launchPresenterProvider = launchPresenterProvider;
  }

  /**
   * Static factory that forwards to the constructor with the same argument order.
   */
  public static MembersInjector<WelcomeActivity> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityStack> configProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> appFragmentInjectorProvider,
      Provider<WelcomePresenter> launchPresenterProvider) {
    return new WelcomeActivityMembersInjector(
        contextProvider,
        baseProvider,
        eventBusProvider,
        configProvider,
        fragmentInjectorProvider,
        appFragmentInjectorProvider,
        launchPresenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // A null activity fails here with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set first, using the same helper sequence as the other activity injectors.
    BaseActivityMembersInjector.injectContext(instance, contextProvider);
    BaseActivityMembersInjector.injectLoadingDialog(instance, baseProvider);
    BaseActivityMembersInjector.injectEventBus(instance, eventBusProvider);
    BaseActivityMembersInjector.injectActivityStack(instance, configProvider);
    BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    BaseActivityMembersInjector.injectFrameworkFragmentInjector(
        instance, appFragmentInjectorProvider);
    // get() runs once per injection; a null provider passed to the constructor would surface here
    // as a NullPointerException after the base fields are already set.
    instance.presenter = launchPresenterProvider.get();
  }
}
