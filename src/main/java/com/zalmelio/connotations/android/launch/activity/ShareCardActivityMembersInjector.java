/*
 * Fills the injectable fields of a ShareCardActivity from nine stored providers. The constructor
 * and create only keep the providers, and injectMembers does all the work later. It fills the six
 * base-activity fields through BaseActivityMembersInjector, then sets presenter, newsItem, context
 * and platform by calling get() on the matching provider. contextProvider is used twice: once for
 * the base field and once for the activity's own context field.
 */
package com.zalmelio.connotations.android.launch.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.launch.presenter.ShareCardPresenter;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.base.ActivityStack;
import com.zalmelio.connotations.base.BaseActivityMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class ShareCardActivityMembersInjector
    implements MembersInjector<ShareCardActivity> {
  /**
   * Always true, so the constructor's null guards never throw and any provider, null included, is
   * stored.
   */
  private static final boolean assertionsOff;
  private final Provider<Context> contextProvider;
  private final Provider<LoadingDialog> baseProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ActivityStack> configProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      appFragmentInjectorProvider;
  private final Provider<ShareCardPresenter> presenterProvider;
  private final Provider<NewsItemBean> newsItemProvider;
  private final Provider<String> stringProvider;

  static {
    assertionsOff = true;
  }

  /**
   * Keeps the nine providers in argument order; no provider is invoked, so constructing the
   * injector creates none of the injected objects.
   */
  public ShareCardActivityMembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityStack> configProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> appFragmentInjectorProvider,
      Provider<ShareCardPresenter> presenterProvider,
      Provider<NewsItemBean> newsItemProvider,
      Provider<String> stringProvider) {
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
    if (!assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
    if (!assertionsOff && newsItemProvider == null) {
      throw new AssertionError();
    }
    this.newsItemProvider = newsItemProvider;
    if (!assertionsOff && stringProvider == null) {
      throw new AssertionError();
    }
    this.stringProvider = stringProvider;
  }

  /**
   * Factory that forwards its arguments unchanged to the constructor, in the same order.
   */
  public static MembersInjector<ShareCardActivity> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityStack> configProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> appFragmentInjectorProvider,
      Provider<ShareCardPresenter> presenterProvider,
      Provider<NewsItemBean> newsItemProvider,
      Provider<String> stringProvider) {
    return new ShareCardActivityMembersInjector(
        contextProvider,
        baseProvider,
        eventBusProvider,
        configProvider,
        fragmentInjectorProvider,
        appFragmentInjectorProvider,
        presenterProvider,
        newsItemProvider,
        stringProvider);
  }

  @Override
  public void injectMembers(ShareCardActivity instance) {
    // Rejects a null activity before any field is set or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The six base-class fields are set first through the shared helper, in the same sequence the
    // other activity injectors use.
    BaseActivityMembersInjector.injectContext(instance, contextProvider);
    BaseActivityMembersInjector.injectLoadingDialog(instance, baseProvider);
    BaseActivityMembersInjector.injectEventBus(instance, eventBusProvider);
    BaseActivityMembersInjector.injectActivityStack(instance, configProvider);
    BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    BaseActivityMembersInjector.injectFrameworkFragmentInjector(
        instance, appFragmentInjectorProvider);
    instance.presenter = presenterProvider.get();
    instance.newsItem = newsItemProvider.get();
    // contextProvider.get() is called a second time here, separately from injectContext above;
    // whether both fields end up with the same Context depends on how that provider is bound.
    instance.context = contextProvider.get();
    // A null provider that passed the constructor fails at its get() call with a
    // NullPointerException, leaving the earlier fields already assigned.
    instance.platform = stringProvider.get();
  }
}
