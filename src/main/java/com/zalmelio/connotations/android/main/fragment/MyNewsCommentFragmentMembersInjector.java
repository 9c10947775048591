/*
 * Implements Dagger's MembersInjector for MyNewsCommentFragment. Construction, directly or through
 * create, only records eight providers; values are fetched when injectMembers runs, one get() per
 * field. BaseFragmentMembersInjector fills the base-class fields from the context, loading-dialog,
 * child-injector and event-bus providers. After that the fragment gets a CollectPresenter, a
 * Context, a CollectAdapter, a String and a ClearCacheDialog.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.presenter.CollectPresenter;
import com.zalmelio.connotations.android.mine.collect.CollectAdapter;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills a MyNewsCommentFragment: four base fields, then presenter, context, adapter, text and
 * commentDialog.
 */
public final class MyNewsCommentFragmentMembersInjector implements MembersInjector<MyNewsCommentFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> baseProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CollectPresenter> presenterProvider;

  private final Provider<CollectAdapter> adapterProvider;

  /**
   * Supplies the String that injectMembers writes into userId.
   */
  private final Provider<String> stringProvider;

  private final Provider<ClearCacheDialog> dataSourceProvider;

  public MyNewsCommentFragmentMembersInjector(Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider, Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<EventBus> eventBusProvider, Provider<CollectPresenter> presenterProvider,
      Provider<CollectAdapter> adapterProvider, Provider<String> stringProvider,
      Provider<ClearCacheDialog> dataSourceProvider) {
    // Null checks here depend on assertions being enabled; without them a null provider is
    // accepted and only fails at its get() in injectMembers.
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
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Passes its arguments to the constructor in order. All eight parameter types differ, so a
   * misordered call fails to compile instead of silently crossing two fields.
   */
  public static MembersInjector<MyNewsCommentFragment> create(Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider, Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<EventBus> eventBusProvider, Provider<CollectPresenter> presenterProvider,
      Provider<CollectAdapter> adapterProvider, Provider<String> stringProvider,
      Provider<ClearCacheDialog> dataSourceProvider) {
    return new MyNewsCommentFragmentMembersInjector(contextProvider, baseProvider, childInjectorProvider, eventBusProvider, presenterProvider, adapterProvider, stringProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(MyNewsCommentFragment instance) {
    // A null fragment throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields come first; the helpers take the providers themselves, not fetched values.
    BaseFragmentMembersInjector.injectContext(instance, contextProvider);
    BaseFragmentMembersInjector.injectLoadingDialog(instance, baseProvider);
    BaseFragmentMembersInjector.injectFragmentInjector(instance, childInjectorProvider);
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
    // The context provider is asked again for this subclass field, so whether it matches the base
    // one depends on the provider's scope.
    instance.context = contextProvider.get();
    instance.adapter = adapterProvider.get();
    instance.userId = stringProvider.get();
    // dataSourceProvider supplies commentDialog.
    instance.commentDialog = dataSourceProvider.get();
  }
}
