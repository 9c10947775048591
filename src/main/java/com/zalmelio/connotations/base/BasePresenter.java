package com.zalmelio.connotations.base;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter基类
 */

public abstract class BasePresenter<V extends BaseView> extends com.hannesdorfmann.mosby3.mvp.MvpBasePresenter<V> {
    /** 订阅器（RxJava）**/
    public CompositeSubscription subscriptions;

    /**
     * 绑定视图并创建订阅器
     * @param view 视图
     */
    @Override
    public void attachView(V view) {
        super.attachView(view);
        // A new container on every attach, so subscriptions never outlive one attach/detach cycle.
        subscriptions = new CompositeSubscription();
    }

    /**
     * Runs the action with the view while one is attached (Mosby's ifViewAttached).
     */
    protected void withView(ViewAction<V> action) {
        ifViewAttached(action);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers detachView() running before any attachView, or running twice.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }
}
