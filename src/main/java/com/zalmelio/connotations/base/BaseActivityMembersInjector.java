/*
 * Dagger members injector for BaseActivity: it holds one provider for each injected field and
 * copies a fresh provider result into that field of a given activity. injectMembers fills all six
 * fields at once, while the static inject* methods each fill a single field. It writes the
 * package-private fields directly, which is why it sits in the same package as BaseActivity.
 * BaseActivity.onCreate depends on these fields being set before it reads eventBus, activityStack
 * or loadingDialog.
 */
package com.zalmelio.connotations.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class BaseActivityMembersInjector<B extends ViewDataBinding,V extends BaseView,P extends BasePresenter<V>>
    implements MembersInjector<BaseActivity<B, V, P>> {
  private Provider<Context> contextProvider;
  private Provider<LoadingDialog> loadingDialogProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<ActivityStack> activityStackProvider;
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * The providers are only stored here; none are called until injection.
   */
  public BaseActivityMembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityStack> activityStackProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    this.contextProvider = contextProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.eventBusProvider = eventBusProvider;
    this.activityStackProvider = activityStackProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  @Override
  public void injectMembers(BaseActivity<B, V, P> instance) {
      if (instance == null) {
          // A null target fails fast here instead of failing later on a field write.
          throw new NullPointerException("Cannot inject members into a null reference");
      } else {
          // Each field gets its own get() call at injection time, so whether activities share an
          // instance, for example of the loading dialog or the event bus, depends on how each
          // provider is scoped.
          instance.context = this.contextProvider.get();
          instance.loadingDialog = this.loadingDialogProvider.get();
          instance.eventBus = this.eventBusProvider.get();
          // The stack provider's result is what BaseActivity adds itself to in onCreate and
          // removes itself from in onDestroy.
          instance.activityStack = this.activityStackProvider.get();
          instance.fragmentInjector = this.fragmentInjectorProvider.get();
          instance.frameworkFragmentInjector = this.frameworkFragmentInjectorProvider.get();
      }
  }

  /**
   * The static helpers set one field from one provider and, unlike injectMembers, do not check the
   * instance for null.
   */
  public static <B extends ViewDataBinding,V extends BaseView,P extends BasePresenter<V>> void injectContext(BaseActivity<B, V, P> instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
  }

  public static <B extends ViewDataBinding,V extends BaseView,P extends BasePresenter<V>> void injectLoadingDialog(BaseActivity<B, V, P> instance, Provider<LoadingDialog> loadingDialogProvider) {
        instance.loadingDialog = loadingDialogProvider.get();
  }

  public static <B extends ViewDataBinding,V extends BaseView,P extends BasePresenter<V>> void injectEventBus(BaseActivity<B, V, P> instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
  }

  public static <B extends ViewDataBinding,V extends BaseView,P extends BasePresenter<V>> void injectActivityStack(BaseActivity<B, V, P> instance, Provider<ActivityStack> activityStackProvider) {
        instance.activityStack = activityStackProvider.get();
  }

  public static <B extends ViewDataBinding,V extends BaseView,P extends BasePresenter<V>> void injectFragmentInjector(BaseActivity<B, V, P> instance, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        instance.fragmentInjector = fragmentInjectorProvider.get();
  }

  public static <B extends ViewDataBinding,V extends BaseView,P extends BasePresenter<V>> void injectFrameworkFragmentInjector(BaseActivity<B, V, P> instance, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
        instance.frameworkFragmentInjector = frameworkFragmentInjectorProvider.get();
  }
}
