/*
 * Loads a page of collected replies into a CollectView, sends a like toggle, and sends a delete
 * request for one reply by news id. Each public method builds a NetBody inside withView and
 * subscribes a raw Subscriber to one ApiRequests call. It then adds the Subscription to the
 * inherited subscriptions collection. Results reach the view through CollectView callbacks. The
 * row-level callbacks carry the list position i passed in by the caller, so the view can update
 * that single row.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zalmelio.connotations.android.main.bean.ClickGoodBean;
import com.zalmelio.connotations.android.main.contract.CollectView;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class CollectPresenter extends BasePresenter<CollectView> {
    /**
     * Set by CollectPresenterProvider.injectMembers. No method in this class reads it.
     */
    Context context;
    public void loadCollects(int page, String userId) {
        withView(view -> {
            view.showLoading();
            NetBody body = new NetBody();
            // A null or empty userId leaves queryUserId as NetBody has it, so only a non-empty id
            // is sent.
            if(!TextUtils.isEmpty(userId))
                body.queryUserId = userId;
            body.page = page;

            Subscription subscription = ApiRequests.getMyNewsReplies(body)
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            // The raw Subscriber receives Object. At runtime the cast checks only
                            // RetrofitResult, not the element type of the list.
                            handleResult((RetrofitResult<List<CollectBean>>) o);
                        }

                        @Override
                        public void onCompleted() {
                            // RxJava ends a stream with either onCompleted or onError, never both.
                            // Each of them therefore clears the indicator that showLoading set.
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                            view.showNetworkError();
                        }

                        public void handleResult(RetrofitResult<List<CollectBean>> result) {
                            view.showContent();
                            // The view gets the whole RetrofitResult, not just its data.
                            view.onCollectsLoaded(result);
                        }
                    });
            subscriptions.add(subscription);
        });
    }

    /**
     * Sends the like toggle for newsId without showing a loading indicator. A resCode of "0" tells
     * the view to drop row i. Any other code, or a request error, puts the view back into edit
     * mode.
     */
    public void clickGood(String newsId, String newsReplyType, String clickGood, int i){
        withView((CollectView view)->{
        NetBody body = new NetBody();

        body.newsReplyType = newsReplyType;
        body.newsId = newsId;
        body.clickGood = clickGood;

        Subscription subscription = ApiRequests.postClickGood(body)
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((RetrofitResult<ClickGoodBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showEditMode();
                    }

                    public void handleResult(RetrofitResult<ClickGoodBean> result) {
                        // Only the exact string "0" counts as success. Because equals is called on
                        // the literal, a null resCode falls to the else branch instead of
                        // throwing.
                        if ("0".equals(result.getResCode())) {
                            //更改界面数据
                            view.onCollectRemoved(i);
                        } else {
                            view.showEditMode();

                        }
                    }
                });
        subscriptions.add(subscription);
        });
    }

    public void loadDetail(String newsId, int i) {
        withView(view->{
            view.showLoading();
            NetBody body = new NetBody();
            body.newsId = newsId;

            // Sends deleteMyNewsReply for newsId. The resCode is never checked, so any emitted
            // result tells the view that row i changed.
            Subscription subscription = ApiRequests.deleteMyNewsReply(body)
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResult((RetrofitResult<String>) o);
                        }

                        @Override
                        public void onCompleted() {
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                            // On failure the edit mode is closed, and no row callback is made.
                            view.hideEditMode();
                        }

                        public void handleResult(RetrofitResult<String> result) {
                            view.onCollectUpdated(i);
                        }
                    });
            subscriptions.add(subscription);
        });
    }
}
