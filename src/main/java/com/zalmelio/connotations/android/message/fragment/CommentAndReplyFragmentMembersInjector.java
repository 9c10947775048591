package com.zalmelio.connotations.android.message.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.message.adapter.MessageAdapter;
import com.zalmelio.connotations.android.message.presenter.NoReadMessagePresenter;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills a CommentAndReplyFragment from Dagger providers. Base-class fields are set first, then the
 * fragment's own.
 */
public final class CommentAndReplyFragmentMembersInjector implements MembersInjector<CommentAndReplyFragment> {
  private final Provider<Context> context;

  private final Provider<LoadingDialog> loadingDialog;

  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  private final Provider<EventBus> eventBus;

  private final Provider<NoReadMessagePresenter> presenter;

  private final Provider<MessageAdapter> adapter;

  private final Provider<String> messageType;

  public CommentAndReplyFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NoReadMessagePresenter> presenterProvider,
      Provider<MessageAdapter> adapterProvider,
      Provider<String> messageTypeProvider) {
    this.context = contextProvider;
    this.loadingDialog = loadingDialogProvider;
    this.androidInjector = androidInjectorProvider;
    this.eventBus = eventBusProvider;
    this.presenter = presenterProvider;
    this.adapter = adapterProvider;
    this.messageType = messageTypeProvider;
  }

  public static MembersInjector<CommentAndReplyFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NoReadMessagePresenter> presenterProvider,
      Provider<MessageAdapter> adapterProvider,
      Provider<String> messageTypeProvider) {
    return new CommentAndReplyFragmentMembersInjector(
      contextProvider,
      loadingDialogProvider,
      androidInjectorProvider,
      eventBusProvider,
      presenterProvider,
      adapterProvider,
      messageTypeProvider);
  }

  @Override
  public void injectMembers(CommentAndReplyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectContext(instance, context);
    BaseFragmentMembersInjector.injectLoadingDialog(instance, loadingDialog);
    BaseFragmentMembersInjector.injectFragmentInjector(instance, androidInjector);
    BaseFragmentMembersInjector.injectEventBus(instance, eventBus);
    instance.presenter = presenter.get();
    instance.context = context.get();
    instance.adapter = adapter.get();
    instance.messageType = messageType.get();
  }
}
