/*
 * Injects a MineFragment's fields from six Dagger providers, one of which supplies a
 * ThreadPoolExecutor. The constructor or create stores the providers, and injectMembers runs for
 * each fragment. It first delegates the four base-fragment providers to
 * BaseFragmentMembersInjector and then sets presenter, context and executor from get() calls.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.mine.presenter.UserQueryPresenter;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps only final provider references, so one injector can be applied to many fragments.
 */
public final class MineFragmentMembersInjector implements MembersInjector<MineFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> baseProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the UserQueryPresenter assigned to the fragment's presenter field.
   */
  private final Provider<UserQueryPresenter> serviceProvider;

  /**
   * Supplies the ThreadPoolExecutor stored in the fragment's executor field; whether fragments
   * share one pool depends on how the binding is scoped.
   */
  private final Provider<ThreadPoolExecutor> executorProvider;

  public MineFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UserQueryPresenter> serviceProvider,
      Provider<ThreadPoolExecutor> executorProvider) {
    // These null checks are active only with JVM assertions on.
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
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  /**
   * Builds the injector by passing every provider straight to the constructor.
   */
  public static MembersInjector<MineFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UserQueryPresenter> serviceProvider,
      Provider<ThreadPoolExecutor> executorProvider) {
    return new MineFragmentMembersInjector(
        contextProvider,
        baseProvider,
        androidInjectorProvider,
        eventBusProvider,
        serviceProvider,
        executorProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // Fails fast on a null fragment, before calling any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, through the shared static helpers.
    BaseFragmentMembersInjector.injectContext(instance, contextProvider);
    BaseFragmentMembersInjector.injectLoadingDialog(instance, baseProvider);
    BaseFragmentMembersInjector.injectFragmentInjector(instance, androidInjectorProvider);
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = serviceProvider.get();
    // Reads contextProvider again, so this field gets its own get() result alongside the one the
    // base helper assigned.
    instance.context = contextProvider.get();
    instance.executor = executorProvider.get();
  }
}
