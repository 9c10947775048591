/*
 * Fills the injectable fields of a FavoriteFragment2 from seven Dagger providers. A component
 * builds the injector through create or the constructor, which keeps the providers, and then calls
 * injectMembers for each fragment instance. That call first passes the four providers shared with
 * the base fragment to BaseFragmentMembersInjector. It then assigns the fragment's own presenter,
 * context, adapter and shareDialog fields from get() calls.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.mine.presenter.NewsInteractionPresenter;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.dialog.ClearCacheDialog;
import com.zalmelio.connotations.android.mine.collect.CollectAdapter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The only state is the final provider references, so one injector can serve any number of
 * fragments, and each injectMembers call asks the providers again.
 */
public final class FavoriteFragment2MembersInjector implements MembersInjector<FavoriteFragment2> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the LoadingDialog handed to the base helper.
   */
  private final Provider<LoadingDialog> baseProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the NewsInteractionPresenter assigned to the fragment's presenter field.
   */
  private final Provider<NewsInteractionPresenter> profileServiceProvider;

  private final Provider<CollectAdapter> adapterProvider;

  /**
   * Supplies the ClearCacheDialog that ends up in the fragment's shareDialog field.
   */
  private final Provider<ClearCacheDialog> dataProvider;

  public FavoriteFragment2MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NewsInteractionPresenter> profileServiceProvider,
      Provider<CollectAdapter> adapterProvider,
      Provider<ClearCacheDialog> dataProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and throws at its first get() inside injectMembers.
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
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<FavoriteFragment2> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NewsInteractionPresenter> profileServiceProvider,
      Provider<CollectAdapter> adapterProvider,
      Provider<ClearCacheDialog> dataProvider) {
    return new FavoriteFragment2MembersInjector(
        contextProvider,
        baseProvider,
        androidInjectorProvider,
        eventBusProvider,
        profileServiceProvider,
        adapterProvider,
        dataProvider);
  }

  @Override
  public void injectMembers(FavoriteFragment2 instance) {
    // A null fragment is rejected up front with a NullPointerException, before any provider is
    // called or any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first, through the shared static helpers, so the superclass part of
    // the fragment is set before its own fields.
    BaseFragmentMembersInjector.injectContext(instance, contextProvider);
    BaseFragmentMembersInjector.injectLoadingDialog(instance, baseProvider);
    BaseFragmentMembersInjector.injectFragmentInjector(instance, androidInjectorProvider);
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    // Each direct assignment needs the target field to be non-private and visible from this
    // package; making it private would stop this class compiling.
    instance.presenter = profileServiceProvider.get();
    // contextProvider is asked a second time here, so this field gets a separate get() result from
    // the one passed to the base helper; they are the same object only if the binding hands out
    // one shared instance.
    instance.context = contextProvider.get();
    instance.adapter = adapterProvider.get();
    instance.shareDialog = dataProvider.get();
  }
}
