/*
 * Sets up a FollowFragment's injected fields from six Dagger providers held by this injector. The
 * constructor or the static create factory stores the providers, and injectMembers then runs for
 * each fragment instance. It first gives the four base-fragment providers to
 * BaseFragmentMembersInjector and then fills presenter, context and pagerAdapter with get()
 * results.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.mine.presenter.MineBasePresenter;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Each instance is unchanged after construction, so the same injector can be reused for every
 * FollowFragment the component builds.
 */
public final class FollowFragmentMembersInjector implements MembersInjector<FollowFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> baseProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the MineBasePresenter assigned to the fragment's presenter field.
   */
  private final Provider<MineBasePresenter> profileServiceProvider;

  private final Provider<FragmentAdapter> adapterProvider;

  public FollowFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MineBasePresenter> profileServiceProvider,
      Provider<FragmentAdapter> adapterProvider) {
    // Checked only when assertions are enabled at runtime; with them off, a null provider is kept
    // and surfaces as a NullPointerException on its first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert androidInjectorProvider != null;
    this.androidInjectorProvider = androidInjectorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert profileServiceProvider != null;
    this.profileServiceProvider = profileServiceProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor, in the same order.
   */
  public static MembersInjector<FollowFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MineBasePresenter> profileServiceProvider,
      Provider<FragmentAdapter> adapterProvider) {
    return new FollowFragmentMembersInjector(
        contextProvider,
        baseProvider,
        androidInjectorProvider,
        eventBusProvider,
        profileServiceProvider,
        adapterProvider);
  }

  @Override
  public void injectMembers(FollowFragment instance) {
    // Rejects a null fragment before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this fragment's own fields, following the class
    // hierarchy.
    BaseFragmentMembersInjector.injectContext(instance, contextProvider);
    BaseFragmentMembersInjector.injectLoadingDialog(instance, baseProvider);
    BaseFragmentMembersInjector.injectFragmentInjector(instance, androidInjectorProvider);
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = profileServiceProvider.get();
    // This is a second get() on contextProvider; the value matches the base helper's only if the
    // binding hands out a shared instance.
    instance.context = contextProvider.get();
    // The FragmentAdapter lands in pagerAdapter; that field and the others set here must stay
    // non-private for this same-package assignment to compile.
    instance.pagerAdapter = adapterProvider.get();
  }
}
