/*
 * Runs the requests behind TopicView: loading a page of topics, optionally filtered by a type
 * value, and posting follow or unfollow requests through ApiRequests. Each method acts only while
 * a view is attached, shows loading first and hides it on completion or error. Each adds its
 * Subscription to the base class's subscriptions. Results go back unchanged through
 * onTopicListLoaded and onFollowResult, with no login check on either path.
 */
package com.zalmelio.connotations.android.found.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.found.view.TopicView;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.Subscriber;

public class TopicPresenter extends BasePresenter<TopicView> {
    @Inject
    Context context;

    public void loadTopics(int page, String followType) {
        ifViewAttached(view -> {
            view.showLoading();
            NetBody netBody = new NetBody();
            netBody.page = page;
            // A null or empty value leaves followType as NetBody set it, so the filter is sent
            // only when there is one.
            if (!TextUtils.isEmpty(followType)) netBody.followType = followType;
            Subscription subscription = ApiRequests.getTopicList(netBody).subscribe(new Subscriber() {
                @Override
                public void onCompleted() {
                    view.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    view.hideLoading();
                    // A failed load hides loading and calls showNetworkError, which in
                    // TopicFragment reveals the empty view.
                    view.showNetworkError();
                }

                @Override
                public void onNext(Object o) {
                    handleResult((RetrofitResult<List<TopicBean>>) o);
                }

                public void handleResult(RetrofitResult<List<TopicBean>> result) {
                    view.onTopicListLoaded(result);
                }
            });

            subscriptions.add(subscription);
        });
    }

    public void toggleFollow(String followedId, String followType, String follow, String followId) {
        ifViewAttached(view -> {
            view.showLoading();
            NetBody netBody = new NetBody();
            netBody.followedId = followedId;
            netBody.followType = followType;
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
                    // On failure only a toast appears. onFollowResult is not called, so
                    // TopicFragment keeps the row's old follow state.
                    Toast.makeText(context, "关注失败，请稍后再试", Toast.LENGTH_SHORT).show();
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
