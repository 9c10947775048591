/*
 * Fills the injectable fields of a MainActivity from thirteen providers kept since construction.
 * create and the constructor only store the providers, so nothing is fetched until injectMembers
 * runs. injectMembers first hands six providers to BaseActivityMembersInjector for the fields
 * shared with the base activity. It then calls get() once on each of the remaining seven and
 * assigns the results straight to MainActivity's own fields, so the base fields are always set
 * before the screen-specific ones.
 */
package com.zalmelio.connotations.android.launch.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalmelio.connotations.android.launch.presenter.MainPresenter;
import com.zalmelio.connotations.base.ActivityStack;
import com.zalmelio.connotations.base.BaseActivityMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.data.DatabaseHelper;
import com.zalmelio.connotations.dialog.PublishBottomDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  /**
   * Set to true in the static block, so every null guard in the constructor short-circuits and a
   * null provider is stored without an AssertionError.
   */
  private static final boolean assertionsOff;
  private final Provider<Context> contextProvider;
  private final Provider<LoadingDialog> baseProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ActivityStack> configProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      appFragmentInjectorProvider;
  private final Provider<MainPresenter> presenterProvider;
  /**
   * Two providers share the type int[], so only their position tells them apart:
   * intArrayOneProvider feeds selectedIcons and intArrayTwoProvider feeds normalIcons. Swapping
   * the two arguments would still compile and silently exchange the icon sets.
   */
  private final Provider<int[]> intArrayOneProvider;
  private final Provider<int[]> intArrayTwoProvider;
  private final Provider<String[]> stringArrayProvider;
  private final Provider<DatabaseHelper> dataManagerProvider;
  private final Provider<FragmentManager> fragmentManagerProvider;
  private final Provider<PublishBottomDialog> cacheManagerProvider;

  static {
    assertionsOff = true;
  }

  /**
   * Stores each provider in the field of the same name; no provider is called here, so building
   * the injector creates none of the injected objects.
   */
  public MainActivityMembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityStack> configProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> appFragmentInjectorProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<int[]> intArrayOneProvider,
      Provider<int[]> intArrayTwoProvider,
      Provider<String[]> stringArrayProvider,
      Provider<DatabaseHelper> dataManagerProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<PublishBottomDialog> cacheManagerProvider) {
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
    if (!assertionsOff && intArrayOneProvider == null) {
      throw new AssertionError();
    }
    this.intArrayOneProvider = intArrayOneProvider;
    if (!assertionsOff && intArrayTwoProvider == null) {
      throw new AssertionError();
    }
    this.intArrayTwoProvider = intArrayTwoProvider;
    if (!assertionsOff && stringArrayProvider == null) {
      throw new AssertionError();
    }
    this.stringArrayProvider = stringArrayProvider;
    if (!assertionsOff && dataManagerProvider == null) {
      throw new AssertionError();
    }
    this.dataManagerProvider = dataManagerProvider;
    if (!assertionsOff && fragmentManagerProvider == null) {
      throw new AssertionError();
    }
    this.fragmentManagerProvider = fragmentManagerProvider;
    if (!assertionsOff && cacheManagerProvider == null) {
      throw new AssertionError();
    }
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Static factory that passes its thirteen arguments to the constructor unchanged and in the same
   * order; callers must keep the two int[] providers in selected-then-normal order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityStack> configProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> appFragmentInjectorProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<int[]> intArrayOneProvider,
      Provider<int[]> intArrayTwoProvider,
      Provider<String[]> stringArrayProvider,
      Provider<DatabaseHelper> dataManagerProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<PublishBottomDialog> cacheManagerProvider) {
    return new MainActivityMembersInjector(
        contextProvider,
        baseProvider,
        eventBusProvider,
        configProvider,
        fragmentInjectorProvider,
        appFragmentInjectorProvider,
        presenterProvider,
        intArrayOneProvider,
        intArrayTwoProvider,
        stringArrayProvider,
        dataManagerProvider,
        fragmentManagerProvider,
        cacheManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target is rejected before any provider is touched, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The six base-class fields go through the shared helper, in the same sequence the other
    // activity injectors use, and run before the MainActivity fields below.
    BaseActivityMembersInjector.injectContext(instance, contextProvider);
    BaseActivityMembersInjector.injectLoadingDialog(instance, baseProvider);
    BaseActivityMembersInjector.injectEventBus(instance, eventBusProvider);
    BaseActivityMembersInjector.injectActivityStack(instance, configProvider);
    BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    BaseActivityMembersInjector.injectFrameworkFragmentInjector(
        instance, appFragmentInjectorProvider);
    // Each get() runs once per injection; whether it returns a fresh or a shared instance is up to
    // the provider bound to it. A null provider accepted by the constructor fails here with a
    // NullPointerException, after the earlier fields have already been set.
    instance.presenter = presenterProvider.get();
    instance.selectedIcons = intArrayOneProvider.get();
    instance.normalIcons = intArrayTwoProvider.get();
    instance.tabTitles = stringArrayProvider.get();
    // The DatabaseHelper goes into messageService and the PublishBottomDialog into loadingDialog2;
    // provider and field names differ, so match them by type when editing.
    instance.messageService = dataManagerProvider.get();
    instance.fragmentManager = fragmentManagerProvider.get();
    instance.loadingDialog2 = cacheManagerProvider.get();
  }
}
