/*
 * Runs the requests behind FollowView: loading a page of followed entries and posting follow or
 * unfollow requests through ApiRequests as RxJava subscriptions. Both methods act only while a
 * view is attached. Each shows loading first and hides it on completion or error. Each
 * Subscription goes into the base class's subscriptions. The injected context is used only for the
 * failure toast of toggleFollow.
 */
package com.zalmelio.connotations.android.found.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.found.view.FollowView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.Subscriber;

public class FollowPresenter extends BasePresenter<FollowView> {
    @Inject
    Context context;

    public void loadFollows(int page, String followType, String userId) {
        ifViewAttached(view -> {
            view.showLoading();
            NetBody netBody = new NetBody();
            netBody.page = page;
            netBody.followType = followType;
            try {
                // A non-empty userId requests another user's list through queryUserId. Otherwise
                // the logged-in user's id is read, and if that read throws, the catch below treats
                // it as not logged in.
                if (!TextUtils.isEmpty(userId)) {
                    netBody.queryUserId = userId;
                } else {
                    netBody.userId = AppConfiguration.getInstance().getUserBean().getUserId();
                }

                // Each emitted item is cast to a list result and passed unchanged to
                // onFollowListLoaded, which ignores null.
                Subscription subscription = ApiRequests.getFollowList(netBody).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // A failed request reports a network error, not a login problem.
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((RetrofitResult<List<FollowBean>>) o);
                    }

                    public void handleResult(RetrofitResult<List<FollowBean>> result) {
                        view.onFollowListLoaded(result);
                    }
                });

                subscriptions.add(subscription);
            } catch (Exception e) {
                view.hideLoading();
                view.showLogin();
                e.printStackTrace();
            }
        });
    }

    public void toggleFollow(String followedId, String followType, String follow, String followId) {
        ifViewAttached(view -> {
            view.showLoading();
            NetBody netBody = new NetBody();
            netBody.followedId = followedId;
            netBody.followType = followType;
            // Unlike loadFollows, no login check is made here; all four values are sent as given.
            netBody.follow = follow;
            netBody.followId = followId;

            Subscription subscription = ApiRequests.postFollow(netBody).subscribe(new Subscriber() {
                @Override
                public void onCompleted() {
                    view.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    view.hideLoading();
                    // On failure only a toast appears; onFollowResult is not called, so the row
                    // stays listed.
                    Toast.makeText(context, "操作失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(Object o) {
                    handleResult((RetrofitResult<FollowBean>) o);
                }

                public void handleResult(RetrofitResult<FollowBean> result) {
                    view.onFollowResult(result.getData());
                }
            });
            subscriptions.add(subscription);
        });
    }
}
