/*
 * Fills the injectable fields of a TopicFragment from seven providers held since construction.
 * injectMembers passes the context, loading dialog, fragment injector and event bus providers to
 * BaseFragmentMembersInjector first. It then sets presenter, context, adapter and selectMode
 * directly from each provider's get() at injection time. create and the constructor take the same
 * seven providers in the same order, and no value is kept between injections.
 */
package com.zalmelio.connotations.android.found.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.found.presenter.TopicPresenter;
import com.zalmelio.connotations.android.main.adapter.TopicAdapter;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TopicFragmentInjector implements MembersInjector<TopicFragment> {
  private final Provider<Context> contextProvider;
  private final Provider<LoadingDialog> baseProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<TopicPresenter> presenterProvider;
  private final Provider<TopicAdapter> adapterProvider;
  private final Provider<Boolean> enabledProvider;
  
  public TopicFragmentInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TopicPresenter> presenterProvider,
      Provider<TopicAdapter> adapterProvider,
      Provider<Boolean> enabledProvider) {
    // These checks run only with Java assertions enabled; without them a null provider is stored
    // and fails later, in injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert androidInjectorProvider != null;
    this.androidInjectorProvider = androidInjectorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert enabledProvider != null;
    this.enabledProvider = enabledProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor unchanged and in the same order.
   */
  public static MembersInjector<TopicFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TopicPresenter> presenterProvider,
      Provider<TopicAdapter> adapterProvider,
      Provider<Boolean> enabledProvider) {
    return new TopicFragmentInjector(
        contextProvider,
        baseProvider,
        androidInjectorProvider,
        eventBusProvider,
        presenterProvider,
        adapterProvider,
        enabledProvider);
  }

  @Override
  public void injectMembers(TopicFragment instance) {
    // A null target throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The four base helpers run before this fragment's own fields are assigned.
    BaseFragmentMembersInjector.injectContext(instance, contextProvider);
    BaseFragmentMembersInjector.injectLoadingDialog(instance, baseProvider);
    BaseFragmentMembersInjector.injectFragmentInjector(instance, androidInjectorProvider);
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
    // contextProvider is read again for context. Whether that is the same object as the base
    // context depends on its binding.
    instance.context = contextProvider.get();
    instance.adapter = adapterProvider.get();
    // selectMode takes whatever Boolean enabledProvider returns at this call, on every injection.
    instance.selectMode = enabledProvider.get();
  }
}
