/*
 * Injects a SettingFragment from five Dagger providers, the fifth supplying a FeedbackPresenter.
 * The constructor or create keeps the providers, and injectMembers runs for each fragment. It
 * passes the four base-fragment providers to BaseFragmentMembersInjector and then sets presenter
 * and context.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.mine.presenter.FeedbackPresenter;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SettingFragmentMembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> baseProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the FeedbackPresenter assigned to the fragment's presenter field.
   */
  private final Provider<FeedbackPresenter> serviceProvider;

  public SettingFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FeedbackPresenter> serviceProvider) {
    // These asserts take effect only when the JVM runs with assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert androidInjectorProvider != null;
    this.androidInjectorProvider = androidInjectorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FeedbackPresenter> serviceProvider) {
    // Plain factory that forwards every provider to the constructor unchanged.
    return new SettingFragmentMembersInjector(
        contextProvider, baseProvider, androidInjectorProvider, eventBusProvider, serviceProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // A null fragment is refused with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, through the shared helpers.
    BaseFragmentMembersInjector.injectContext(instance, contextProvider);
    BaseFragmentMembersInjector.injectLoadingDialog(instance, baseProvider);
    BaseFragmentMembersInjector.injectFragmentInjector(instance, androidInjectorProvider);
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    // Both values come from get() at injection time; contextProvider is asked again here, in
    // addition to the base helper's use of it.
    instance.presenter = serviceProvider.get();
    instance.context = contextProvider.get();
  }
}
