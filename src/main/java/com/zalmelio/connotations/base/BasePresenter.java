package com.zalmelio.connotations.base;

import rx.subscriptions.b_2;

/**
 * Presenter基类
 */

public abstract class BasePresenter<V extends BaseView> extends com.hannesdorfmann.mosby3.mvp.a_2<V> {
    /** 订阅器（RxJava）**/
    public b_2 subscriptions;

    /**
     * 绑定视图并创建订阅器
     * @param view 视图
     */
    @Override
    public void attachView(V view) {
        super.attachView(view);
        // A new container on every attach, so subscriptions never outlive one attach/detach cycle.
        subscriptions = new b_2();
    }

    @Override
    public void c() {
        super.c();
        // The null check covers c() running before any attachView, or running twice.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }
}
