/*
 * Populates a VideoCommentFragment from seventeen javax.inject providers under Dagger's
 * MembersInjector contract. create and the constructor only store the providers, and injectMembers
 * fetches each value once per call. It first hands the context, loading-dialog, child-injector and
 * event-bus providers to BaseFragmentMembersInjector for the base fields. It then assigns
 * presenter, commentAdapter, viewAttr, location, the news, comment and collect beans, four Boolean
 * flags, an Integer position and the comment dialog. Unlike the image fragment's injector, the
 * fields carry different names, and an extra Integer provider fills itemPosition.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.adapter.CommentAdapter;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.presenter.NewsPresenter;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.base.BaseFragmentMembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.dialog.PublishPopupDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class VideoCommentFragmentMembersInjector implements MembersInjector<VideoCommentFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> baseProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NewsPresenter> presenterProvider;

  private final Provider<CommentAdapter> adapterProvider;

  private final Provider<ViewAttr> viewAttrProvider;

  /**
   * Supplies the int[] that injectMembers stores in location.
   */
  private final Provider<int[]> positionsProvider;

  private final Provider<NewsItemBean> newsItemProvider;

  private final Provider<CommentItemBean> commentItemProvider;

  private final Provider<CollectBean> collectBeanProvider;

  /**
   * Boolean provider for isCommentMode; its slot in the constructor, not its type, ties it to that
   * field.
   */
  private final Provider<Boolean> booleanProvider;

  private final Provider<Boolean> booleanProvider2;

  private final Provider<Boolean> booleanProvider3;

  private final Provider<Boolean> booleanProvider4;

  /**
   * Supplies the Integer written to itemPosition.
   */
  private final Provider<Integer> integerProvider;

  /**
   * Supplies the PublishPopupDialog that ends up in commentDialog.
   */
  private final Provider<PublishPopupDialog> dataSourceProvider;

  /**
   * Stores each provider in the field of the same name; no provider is called here, so building
   * the injector fetches nothing.
   */
  public VideoCommentFragmentMembersInjector(Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider, Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<EventBus> eventBusProvider, Provider<NewsPresenter> presenterProvider,
      Provider<CommentAdapter> adapterProvider, Provider<ViewAttr> viewAttrProvider,
      Provider<int[]> positionsProvider, Provider<NewsItemBean> newsItemProvider,
      Provider<CommentItemBean> commentItemProvider, Provider<CollectBean> collectBeanProvider,
      Provider<Boolean> booleanProvider, Provider<Boolean> booleanProvider2,
      Provider<Boolean> booleanProvider3, Provider<Boolean> booleanProvider4,
      Provider<Integer> integerProvider, Provider<PublishPopupDialog> dataSourceProvider) {
    // Each assert checks only when assertions are enabled; otherwise a null provider is stored and
    // the fault appears as a NullPointerException at its get() during injection.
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
    assert viewAttrProvider != null;
    this.viewAttrProvider = viewAttrProvider;
    assert positionsProvider != null;
    this.positionsProvider = positionsProvider;
    assert newsItemProvider != null;
    this.newsItemProvider = newsItemProvider;
    assert commentItemProvider != null;
    this.commentItemProvider = commentItemProvider;
    assert collectBeanProvider != null;
    this.collectBeanProvider = collectBeanProvider;
    assert booleanProvider != null;
    this.booleanProvider = booleanProvider;
    assert booleanProvider2 != null;
    this.booleanProvider2 = booleanProvider2;
    assert booleanProvider3 != null;
    this.booleanProvider3 = booleanProvider3;
    assert booleanProvider4 != null;
    this.booleanProvider4 = booleanProvider4;
    assert integerProvider != null;
    this.integerProvider = integerProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Forwards every argument to the constructor in the same order. Besides the four Boolean
   * providers, every parameter type is unique, so any other misordering fails to compile.
   */
  public static MembersInjector<VideoCommentFragment> create(Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider, Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<EventBus> eventBusProvider, Provider<NewsPresenter> presenterProvider,
      Provider<CommentAdapter> adapterProvider, Provider<ViewAttr> viewAttrProvider,
      Provider<int[]> positionsProvider, Provider<NewsItemBean> newsItemProvider,
      Provider<CommentItemBean> commentItemProvider, Provider<CollectBean> collectBeanProvider,
      Provider<Boolean> booleanProvider, Provider<Boolean> booleanProvider2,
      Provider<Boolean> booleanProvider3, Provider<Boolean> booleanProvider4,
      Provider<Integer> integerProvider, Provider<PublishPopupDialog> dataSourceProvider) {
    // Arguments are matched by position, and four of them share the Boolean type. Swapping
    // booleanProvider2 and booleanProvider3 here still compiles but crosses isCollectMode and
    // isNeedLoadData.
    return new VideoCommentFragmentMembersInjector(contextProvider, baseProvider, childInjectorProvider, eventBusProvider, presenterProvider, adapterProvider, viewAttrProvider, positionsProvider, newsItemProvider, commentItemProvider, collectBeanProvider, booleanProvider, booleanProvider2, booleanProvider3, booleanProvider4, integerProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(VideoCommentFragment instance) {
    // A null fragment throws before any provider is consulted, so no values are fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are set first, through helpers given the providers rather than their
    // values.
    BaseFragmentMembersInjector.injectContext(instance, contextProvider);
    BaseFragmentMembersInjector.injectLoadingDialog(instance, baseProvider);
    BaseFragmentMembersInjector.injectFragmentInjector(instance, childInjectorProvider);
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    // contextProvider is read again for this subclass field; whether it equals the base one
    // depends on the provider's scope.
    instance.context = contextProvider.get();
    instance.presenter = presenterProvider.get();
    instance.commentAdapter = adapterProvider.get();
    instance.viewAttr = viewAttrProvider.get();
    // The int[] from positionsProvider is stored as the returned reference; nothing here copies
    // it.
    instance.location = positionsProvider.get();
    instance.newsItem = newsItemProvider.get();
    instance.commentItem = commentItemProvider.get();
    instance.collectItem = collectBeanProvider.get();
    // The flag providers map in order, from booleanProvider to isCommentMode through booleanProvider4
    // to isOriginal.
    instance.isCommentMode = booleanProvider.get();
    instance.isCollectMode = booleanProvider2.get();
    instance.isNeedLoadData = booleanProvider3.get();
    instance.isOriginal = booleanProvider4.get();
    // itemPosition is the only field fed by an Integer provider, so it cannot be crossed with the
    // Boolean flags.
    instance.itemPosition = integerProvider.get();
    // commentDialog is the last field assigned, from the dialog that dataSourceProvider returns.
    instance.commentDialog = dataSourceProvider.get();
  }
}
