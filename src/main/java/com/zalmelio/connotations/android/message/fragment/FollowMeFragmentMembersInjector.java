/*
 * Fills the injectable fields of a FollowMeFragment from eight Dagger providers held since
 * construction. The constructor and the static create factory only store the providers, and
 * nothing is fetched until injectMembers runs. It first fills the four fields shared with the base
 * fragment through BaseFragmentMembersInjector helpers, which are handed the providers themselves.
 * It then sets presenter, context, adapter and the two String fields directly from get() calls.
 */
package com.zalmelio.connotations.android.message.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.adapter.FollowAdapter;
import com.zalmelio.connotations.android.message.presenter.FollowPresenter;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FollowMeFragmentMembersInjector implements MembersInjector<FollowMeFragment> {
  private final Provider<Context> context;

  private final Provider<LoadingDialog> baseComponent;

  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  private final Provider<EventBus> eventBus;

  private final Provider<FollowPresenter> presenter;

  private final Provider<FollowAdapter> adapter;

  private final Provider<String> title;

  private final Provider<String> url;

  public FollowMeFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseComponentProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FollowPresenter> presenterProvider,
      Provider<FollowAdapter> adapterProvider,
      Provider<String> titleProvider,
      Provider<String> urlProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails at its first get() during injection.
    assert contextProvider != null;
    this.context = contextProvider;
    assert baseComponentProvider != null;
    this.baseComponent = baseComponentProvider;
    assert androidInjectorProvider != null;
    this.androidInjector = androidInjectorProvider;
    assert eventBusProvider != null;
    this.eventBus = eventBusProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
    assert adapterProvider != null;
    this.adapter = adapterProvider;
    assert titleProvider != null;
    this.title = titleProvider;
    assert urlProvider != null;
    this.url = urlProvider;
  }

  public static MembersInjector<FollowMeFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseComponentProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FollowPresenter> presenterProvider,
      Provider<FollowAdapter> adapterProvider,
      Provider<String> titleProvider,
      Provider<String> urlProvider) {
    return new FollowMeFragmentMembersInjector(
      contextProvider,
      baseComponentProvider,
      androidInjectorProvider,
      eventBusProvider,
      presenterProvider,
      adapterProvider,
      titleProvider,
      urlProvider);
  }

  @Override
  public void injectMembers(FollowMeFragment instance) {
    // Rejecting null up front means no provider is consulted and no field of any object is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectContext(instance, context);
    BaseFragmentMembersInjector.injectLoadingDialog(instance, baseComponent);
    BaseFragmentMembersInjector.injectFragmentInjector(instance, androidInjector);
    BaseFragmentMembersInjector.injectEventBus(instance, eventBus);
    // The context provider is read again here after the base helper was given it, so whether both
    // fields hold the same object depends on how that provider scopes its value.
    instance.presenter = presenter.get();
    instance.context = context.get();
    instance.adapter = adapter.get();
    // The provider named title supplies followType and the one named url supplies queryUserId;
    // both are plain String providers, so their order among the constructor arguments decides
    // which value lands in which field.
    instance.followType = title.get();
    instance.queryUserId = url.get();
  }
}
