/*
 * Fills the injectable fields of a GoodListFragment from eight Dagger providers kept in final
 * fields. The constructor and the static create factory take the same arguments in the same order
 * and only store them, so no provider yields a value until injectMembers is called. Injection
 * first passes the context, loading dialog, fragment injector and event bus providers to
 * BaseFragmentMembersInjector for the base fragment's fields. It then sets presenter, context,
 * adapter, messageGroupId and news from get() calls.
 */
package com.zalmelio.connotations.android.message.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.message.adapter.GoodListAdapter;
import com.zalmelio.connotations.android.message.presenter.MessageGroupUserPresenter;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GoodListFragmentMembersInjector implements MembersInjector<GoodListFragment> {
  private final Provider<Context> context;

  private final Provider<LoadingDialog> baseComponent;

  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  private final Provider<EventBus> eventBus;

  private final Provider<MessageGroupUserPresenter> presenter;

  private final Provider<GoodListAdapter> adapter;

  private final Provider<String> title;

  private final Provider<NewsItemBean> newsItem;

  public GoodListFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseComponentProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MessageGroupUserPresenter> presenterProvider,
      Provider<GoodListAdapter> adapterProvider,
      Provider<String> titleProvider,
      Provider<NewsItemBean> newsItemProvider) {
    // Assertions are off unless enabled at run time, and in that case these lines do not stop a
    // null provider from being kept.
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
    assert newsItemProvider != null;
    this.newsItem = newsItemProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, doing nothing beyond calling the
   * constructor with the arguments unchanged.
   */
  public static MembersInjector<GoodListFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseComponentProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MessageGroupUserPresenter> presenterProvider,
      Provider<GoodListAdapter> adapterProvider,
      Provider<String> titleProvider,
      Provider<NewsItemBean> newsItemProvider) {
    return new GoodListFragmentMembersInjector(
      contextProvider,
      baseComponentProvider,
      androidInjectorProvider,
      eventBusProvider,
      presenterProvider,
      adapterProvider,
      titleProvider,
      newsItemProvider);
  }

  @Override
  public void injectMembers(GoodListFragment instance) {
    // A null target fails here, before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectContext(instance, context);
    BaseFragmentMembersInjector.injectLoadingDialog(instance, baseComponent);
    BaseFragmentMembersInjector.injectFragmentInjector(instance, androidInjector);
    BaseFragmentMembersInjector.injectEventBus(instance, eventBus);
    instance.presenter = presenter.get();
    instance.context = context.get();
    instance.adapter = adapter.get();
    // messageGroupId is filled from the provider stored under the name title, and news from the
    // newsItem provider; a null from either is stored as is, since no check follows.
    instance.messageGroupId = title.get();
    instance.news = newsItem.get();
  }
}
