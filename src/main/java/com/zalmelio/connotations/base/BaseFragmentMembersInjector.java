/*
 * Dagger members injector for BaseFragment: it keeps one provider for each of the four injected
 * fields and writes their results straight into the fragment's package-private fields.
 * injectMembers sets all four at once, and the static inject* methods each set one.
 * BaseFragment.onAttach triggers this injection before onCreate reads eventBus.
 */
package com.zalmelio.connotations.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class BaseFragmentMembersInjector<B extends ViewDataBinding,V extends BaseView,P extends BasePresenter<V>>
    implements MembersInjector<BaseFragment<B, V, P>> {
  private Provider<Context> contextProvider;
  private Provider<LoadingDialog> loadingDialogProvider;
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private Provider<EventBus> eventBusProvider;

  public BaseFragmentMembersInjector(Provider<Context> contextProvider, Provider<LoadingDialog> loadingDialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<EventBus> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(BaseFragment<B, V, P> instance) {
      if (instance == null) {
          // A null fragment fails here with a clear message instead of failing on the first field
          // write.
          throw new NullPointerException("Cannot inject members into a null reference");
      } else {
          // Each get() is called again for every fragment injected, so whether fragments share
          // objects depends on how each provider is scoped.
          instance.context = this.contextProvider.get();
          instance.loadingDialog = this.loadingDialogProvider.get();
          instance.fragmentInjector = this.fragmentInjectorProvider.get();
          instance.eventBus = this.eventBusProvider.get();
      }
  }

  /**
   * Single-field variants; unlike injectMembers, they do not check the instance for null.
   */
  public static <B extends ViewDataBinding,V extends BaseView,P extends BasePresenter<V>> void injectContext(BaseFragment<B, V, P> instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
  }

  public static <B extends ViewDataBinding,V extends BaseView,P extends BasePresenter<V>> void injectLoadingDialog(BaseFragment<B, V, P> instance, Provider<LoadingDialog> loadingDialogProvider) {
        instance.loadingDialog = loadingDialogProvider.get();
  }

  public static <B extends ViewDataBinding,V extends BaseView,P extends BasePresenter<V>> void injectFragmentInjector(BaseFragment<B, V, P> instance, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        instance.fragmentInjector = fragmentInjectorProvider.get();
  }

  public static <B extends ViewDataBinding,V extends BaseView,P extends BasePresenter<V>> void injectEventBus(BaseFragment<B, V, P> instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
  }
}
