/*
 * Fills the injectable fields of a FollowTopicFragment from nine providers held since
 * construction. injectMembers first hands the context, loading dialog, fragment injector and event
 * bus providers to BaseFragmentMembersInjector. It then assigns the fragment's own fields
 * directly, calling get() on each provider at that moment. Nothing is cached between calls, so
 * each injection receives whatever the providers return then. create and the constructor take the
 * same nine providers in the same order.
 */
package com.zalmelio.connotations.android.found.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.found.adapter.FollowTopicAdapter;
import com.zalmelio.connotations.android.found.presenter.FollowPresenter;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FollowTopicFragmentInjector implements MembersInjector<FollowTopicFragment> {
  private final Provider<Context> contextProvider;
  private final Provider<LoadingDialog> baseProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<FollowPresenter> presenterProvider;
  private final Provider<FollowTopicAdapter> adapterProvider;
  private final Provider<String> titleProvider;
  private final Provider<String> urlProvider;
  private final Provider<ClearCacheDialog> settingsProvider;
  
  public FollowTopicFragmentInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FollowPresenter> presenterProvider,
      Provider<FollowTopicAdapter> adapterProvider,
      Provider<String> titleProvider,
      Provider<String> urlProvider,
      Provider<ClearCacheDialog> settingsProvider) {
    // The asserts only fire when Java assertions are enabled; otherwise a null provider is stored
    // and surfaces as a NullPointerException inside injectMembers.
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
    assert titleProvider != null;
    this.titleProvider = titleProvider;
    assert urlProvider != null;
    this.urlProvider = urlProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static factory equal to calling the constructor. titleProvider and urlProvider share the type
   * Provider<String>, so the compiler cannot catch them being passed in swapped order; doing so
   * would swap followType and userId.
   */
  public static MembersInjector<FollowTopicFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FollowPresenter> presenterProvider,
      Provider<FollowTopicAdapter> adapterProvider,
      Provider<String> titleProvider,
      Provider<String> urlProvider,
      Provider<ClearCacheDialog> settingsProvider) {
    return new FollowTopicFragmentInjector(
        contextProvider,
        baseProvider,
        androidInjectorProvider,
        eventBusProvider,
        presenterProvider,
        adapterProvider,
        titleProvider,
        urlProvider,
        settingsProvider);
  }

  @Override
  public void injectMembers(FollowTopicFragment instance) {
    // A null target is rejected before any provider is touched, so no get() call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled before the subclass fields, so the base class state is set by the
    // time presenter and the rest are assigned.
    BaseFragmentMembersInjector.injectContext(instance, contextProvider);
    BaseFragmentMembersInjector.injectLoadingDialog(instance, baseProvider);
    BaseFragmentMembersInjector.injectFragmentInjector(instance, androidInjectorProvider);
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
    // contextProvider is read a second time here. context may or may not be the same object the
    // base field received.
    instance.context = contextProvider.get();
    instance.adapter = adapterProvider.get();
    // followType comes from titleProvider and userId from urlProvider; these lines fix the
    // pairing, not the field names.
    instance.followType = titleProvider.get();
    instance.userId = urlProvider.get();
    instance.dialog = settingsProvider.get();
  }
}
