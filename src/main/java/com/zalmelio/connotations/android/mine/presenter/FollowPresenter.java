/*
 * Sends follow or unfollow requests and loads a user's profile, reporting each outcome to an
 * attached FollowActionView. Both methods do the same steps inside withView: show loading, fill a
 * NetBody, subscribe to an ApiRequests observable, and add the Subscription to the base
 * presenter's subscriptions. Loading is hidden on either terminal event, onCompleted or onError. A
 * follow failure shows a toast, while a profile failure is only logged.
 */
package com.zalmelio.connotations.android.mine.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.view.FollowActionView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import rx.Subscriber;
import rx.Subscription;

public class FollowPresenter extends BasePresenter<FollowActionView> {
    /**
     * Package-private, so code in this package can assign it; it is read only by the failure toast
     * in followUser.
     */
    Context context;

    /**
     * @param followedId 被关注id
     * @param followType 关注类型
     * @param follow 关注或取消关注
     * @param followId 关注记录
     */
    public void followUser(String followedId, String followType, String follow, String followId) {
        withView(view -> {
            view.showLoading();
            NetBody body = new NetBody();
            body.followedId = followedId;
            body.followType = followType;
            body.follow = follow;
            body.followId = followId;
            // No schedulers are applied here, so these callbacks run on whatever thread
            // postFollow's observable emits on.
            Subscription s = ApiRequests.postFollow(body).subscribe(new Subscriber<RetrofitResult<FollowBean>>() {
                @Override
                public void onNext(RetrofitResult<FollowBean> followBeanRetrofitResult) {
                    onResult(followBeanRetrofitResult);
                }

                @Override
                public void onCompleted() {
                    view.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    view.hideLoading();
                    Toast.makeText(context, "关注失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }

                public void onResult(RetrofitResult<FollowBean> result) {
                    // Hands the payload to the view without checking it, so a null data field
                    // reaches showFollow as null.
                    view.showFollow(result.getData());
                }
            });
            // Registered with the base presenter so it is tracked alongside the presenter's other
            // requests.
            subscriptions.add(s);
        });
    }

    public void loadUserInfo(String userId) {
        withView(view -> {
            view.showLoading();
            NetBody body = new NetBody();
            body.queryUserId = userId;
            Subscription s = ApiRequests.getUserInfo(body).subscribe(new Subscriber<RetrofitResult<UserBean>>() {
                @Override
                public void onNext(RetrofitResult<UserBean> userBeanRetrofitResult) {
                    onResult(userBeanRetrofitResult);
                }

                @Override
                public void onCompleted() {
                    view.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    view.hideLoading();
                    // Unlike followUser, a failure here is only logged; the view gets no message,
                    // just the hidden loading state.
                    Log.e("FollowPresenter", "loadUserInfo failed", e);
                }

                public void onResult(RetrofitResult<UserBean> result) {
                    view.showUser(result.getData());
                }
            });
            subscriptions.add(s);
        });
    }
}
