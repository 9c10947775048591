/*
 * Fills the injectable fields of a MessageFragment from six Dagger providers. The constructor and
 * the static create factory only keep the providers, and injectMembers does all the work. It hands
 * the context, loading dialog, fragment injector and event bus providers to
 * BaseFragmentMembersInjector for the base fragment's fields. It then assigns the presenter, pager
 * adapter and context values taken from the remaining providers.
 */
package com.zalmelio.connotations.android.message.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.message.presenter.MessagePresenter;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MessageFragmentMembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<Context> context;

  private final Provider<LoadingDialog> baseComponent;

  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  private final Provider<EventBus> eventBus;

  private final Provider<MessagePresenter> presenter;

  private final Provider<FragmentAdapter> adapter;

  public MessageFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseComponentProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MessagePresenter> presenterProvider,
      Provider<FragmentAdapter> adapterProvider) {
    // With assertions disabled at run time these checks are skipped, leaving a null provider to
    // fail only when injectMembers calls get() on it.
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
  }

  public static MembersInjector<MessageFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> baseComponentProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MessagePresenter> presenterProvider,
      Provider<FragmentAdapter> adapterProvider) {
    return new MessageFragmentMembersInjector(
      contextProvider,
      baseComponentProvider,
      androidInjectorProvider,
      eventBusProvider,
      presenterProvider,
      adapterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // The null guard comes first, so a bad call throws before any provider produces a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base helpers receive Provider objects rather than values, so what each of them pulls,
    // and when, is decided inside BaseFragmentMembersInjector.
    BaseFragmentMembersInjector.injectContext(instance, context);
    BaseFragmentMembersInjector.injectLoadingDialog(instance, baseComponent);
    BaseFragmentMembersInjector.injectFragmentInjector(instance, androidInjector);
    BaseFragmentMembersInjector.injectEventBus(instance, eventBus);
    // Subclass fields are set only after all four base helpers return, so an exception from one of
    // those leaves presenter, pagerAdapter and context unset.
    instance.presenter = presenter.get();
    // The adapter provider fills pagerAdapter. context is then read from the same context
    // provider the base injection used.
    instance.pagerAdapter = adapter.get();
    instance.context = context.get();
  }
}
