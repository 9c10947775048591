/*
 * Injects a PictureFragment: the constructor and create keep five providers, and injectMembers
 * uses BaseFragmentMembersInjector to fill the base fields from the context, loading-dialog,
 * child-injector and event-bus providers. It then sets presenter from a ListPresenter provider and
 * context from the context provider.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.presenter.ListPresenter;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PictureFragmentMembersInjector implements MembersInjector<PictureFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> baseProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ListPresenter> presenterProvider;

  public PictureFragmentMembersInjector(Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider, Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<EventBus> eventBusProvider, Provider<ListPresenter> presenterProvider) {
    // The asserts only act when assertions are enabled; with them off, a null provider is stored
    // and breaks later at its get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert childInjectorProvider != null;
    this.childInjectorProvider = childInjectorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Plain factory passing its five arguments to the constructor unchanged.
   */
  public static MembersInjector<PictureFragment> create(Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider, Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<EventBus> eventBusProvider, Provider<ListPresenter> presenterProvider) {
    return new PictureFragmentMembersInjector(contextProvider, baseProvider, childInjectorProvider, eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PictureFragment instance) {
    // A null fragment is refused before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, from the providers themselves.
    BaseFragmentMembersInjector.injectContext(instance, contextProvider);
    BaseFragmentMembersInjector.injectLoadingDialog(instance, baseProvider);
    BaseFragmentMembersInjector.injectFragmentInjector(instance, childInjectorProvider);
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
    // Second read of contextProvider, after the base helper's; sharing one Context depends on the
    // provider's scoping.
    instance.context = contextProvider.get();
  }
}
