/*
 * Fills the fields of an ImageCommentFragment from javax.inject providers, implementing Dagger's
 * MembersInjector. The static create method and the constructor only store the sixteen providers,
 * and no value is fetched until injectMembers runs. That method first hands the context,
 * loading-dialog, child-injector and event-bus providers to BaseFragmentMembersInjector for the
 * base fields. It then calls get() on each remaining provider and writes the result straight into
 * the fragment's fields. Each injectMembers call asks the providers again, so whether fragments
 * share an instance depends on how each provider is scoped.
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

public final class ImageCommentFragmentMembersInjector implements MembersInjector<ImageCommentFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> baseProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NewsPresenter> presenterProvider;

  private final Provider<CommentAdapter> adapterProvider;

  private final Provider<ViewAttr> viewAttrProvider;

  /**
   * Supplies the int[] that injectMembers writes into cachedSizes.
   */
  private final Provider<int[]> positionsProvider;

  private final Provider<NewsItemBean> newsItemProvider;

  private final Provider<CommentItemBean> commentItemProvider;

  private final Provider<CollectBean> collectBeanProvider;

  /**
   * First of four Boolean providers; only their order, not their type, tells them apart.
   */
  private final Provider<Boolean> booleanProvider;

  private final Provider<Boolean> booleanProvider2;

  private final Provider<Boolean> booleanProvider3;

  private final Provider<Boolean> booleanProvider4;

  private final Provider<PublishPopupDialog> dataSourceProvider;

  public ImageCommentFragmentMembersInjector(Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider, Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<EventBus> eventBusProvider, Provider<NewsPresenter> presenterProvider,
      Provider<CommentAdapter> adapterProvider, Provider<ViewAttr> viewAttrProvider,
      Provider<int[]> positionsProvider, Provider<NewsItemBean> newsItemProvider,
      Provider<CommentItemBean> commentItemProvider, Provider<CollectBean> collectBeanProvider,
      Provider<Boolean> booleanProvider, Provider<Boolean> booleanProvider2,
      Provider<Boolean> booleanProvider3, Provider<Boolean> booleanProvider4,
      Provider<PublishPopupDialog> dataSourceProvider) {
    // Each assert runs only when Java assertions are enabled. With them off, a null provider is
    // stored silently and the failure surfaces later as a NullPointerException at its get() inside
    // injectMembers.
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
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged, by position, to the constructor. Four
   * parameters share the Provider<Boolean> type, so the compiler cannot catch them being passed in
   * the wrong order; their position decides which flag field each one fills.
   */
  public static MembersInjector<ImageCommentFragment> create(Provider<Context> contextProvider,
      Provider<LoadingDialog> baseProvider, Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<EventBus> eventBusProvider, Provider<NewsPresenter> presenterProvider,
      Provider<CommentAdapter> adapterProvider, Provider<ViewAttr> viewAttrProvider,
      Provider<int[]> positionsProvider, Provider<NewsItemBean> newsItemProvider,
      Provider<CommentItemBean> commentItemProvider, Provider<CollectBean> collectBeanProvider,
      Provider<Boolean> booleanProvider, Provider<Boolean> booleanProvider2,
      Provider<Boolean> booleanProvider3, Provider<Boolean> booleanProvider4,
      Provider<PublishPopupDialog> dataSourceProvider) {
    return new ImageCommentFragmentMembersInjector(contextProvider, baseProvider, childInjectorProvider, eventBusProvider, presenterProvider, adapterProvider, viewAttrProvider, positionsProvider, newsItemProvider, commentItemProvider, collectBeanProvider, booleanProvider, booleanProvider2, booleanProvider3, booleanProvider4, dataSourceProvider);
  }

  @Override
  public void injectMembers(ImageCommentFragment instance) {
    // A null fragment is rejected before any provider is touched, so no get() call runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The four base-class fields are set first, before the fragment's own fields, and the helpers
    // receive the providers themselves rather than fetched values.
    BaseFragmentMembersInjector.injectContext(instance, contextProvider);
    BaseFragmentMembersInjector.injectLoadingDialog(instance, baseProvider);
    BaseFragmentMembersInjector.injectFragmentInjector(instance, childInjectorProvider);
    BaseFragmentMembersInjector.injectEventBus(instance, eventBusProvider);
    // contextProvider is read a second time here for the subclass's own context field; whether
    // this is the same object the base helper received depends on the provider's scope.
    instance.context = contextProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.viewAttr = viewAttrProvider.get();
    // The int[] from positionsProvider lands in cachedSizes as the reference the provider returns;
    // nothing here copies it.
    instance.cachedSizes = positionsProvider.get();
    instance.newsItem = newsItemProvider.get();
    instance.commentItem = commentItemProvider.get();
    instance.collectItem = collectBeanProvider.get();
    // booleanProvider through booleanProvider4 fill fromComment, fromFavorite, needLoad and fromOriginal, in that order.
    instance.fromComment = booleanProvider.get();
    instance.fromFavorite = booleanProvider2.get();
    instance.needLoad = booleanProvider3.get();
    instance.fromOriginal = booleanProvider4.get();
    // The PublishPopupDialog from dataSourceProvider becomes inputView, the last field set, after
    // all four flags.
    instance.inputView = dataSourceProvider.get();
  }
}
