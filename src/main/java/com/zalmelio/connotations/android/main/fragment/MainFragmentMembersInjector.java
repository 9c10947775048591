/*
 * Fills a MainFragment through Dagger's MembersInjector contract: the constructor and create only
 * keep six providers, and injectMembers does the work. It passes four providers to
 * BaseFragmentMembersInjector for the base-class fields, then fetches a FollowPresenter, a Context
 * and an Animation and assigns them to presenter, context and animation.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.animation.Animation;

import com.zalmelio.connotations.android.main.presenter.FollowPresenter;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MainFragmentMembersInjector implements MembersInjector<MainFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> baseProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FollowPresenter> presenterProvider;

  private final Provider<Animation> animationProvider;

  public MainFragmentMembersInjector(Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider, Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<EventBus> eventBusProvider, Provider<FollowPresenter> presenterProvider,
      Provider<Animation> animationProvider) {
    // These asserts guard only when assertions are enabled; otherwise a null provider is kept and
    // fails at its get() during injection.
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
    assert animationProvider != null;
    this.animationProvider = animationProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider, Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<EventBus> eventBusProvider, Provider<FollowPresenter> presenterProvider,
      Provider<Animation> animationProvider) {
    return new MainFragmentMembersInjector(contextProvider, baseProvider, childInjectorProvider, eventBusProvider, presenterProvider, animationProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Rejects a null fragment up front with an explicit message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set before the subclass's own fields, through helpers that take the
    // providers rather than values.
    BaseFragmentMembersInjector.injectContext(instance, contextProvider);
    BaseFragmentMembersInjector.injectLoadingDialog(instance, baseProvider);
    BaseFragmentMembersInjector.injectFragmentInjector(instance, childInjectorProvider);
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
    // contextProvider serves both the base helper and this field; each use asks the provider
    // again, so sharing an instance depends on its scope.
    instance.context = contextProvider.get();
    instance.animation = animationProvider.get();
  }
}
