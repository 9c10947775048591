package com.zalmelio.connotations.android.message.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.message.view.FollowView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.net.retrofit.RetrofitException;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class FollowPresenter extends BasePresenter<FollowView> {

    Context context;

    public void loadFollowers(final String userId, final String followType, final int page){
        withView(new ViewAction<FollowView>() {
            @Override
            public void run(final FollowView view) {
                view.showLoading();
                final NetBody netBody = new NetBody();
                netBody.followType = followType;
                netBody.page = page;
                if (!TextUtils.isEmpty(userId)) {
                    netBody.queryUserId = userId;
                }
                Subscription subscribe = ApiRequests.getFollowMeList(netBody)
                        .subscribe(new Subscriber<RetrofitResult<List<FollowBean>>>() {
                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideLoading();
                                view.showNetworkError();
                            }

                            @Override
                            public void onNext(RetrofitResult<List<FollowBean>> listRetrofitResult) {
                                view.showContent();
                                view.showFollowList(listRetrofitResult);
                            }
                        });
                subscriptions.add(subscribe);
            }
        });
    }

    public void followUser(final String followedId, final String followType, final String follow, final String followId){
        withView(new ViewAction<FollowView>() {
            @Override
            public void run(final FollowView view) {
                view.showLoading();
                final NetBody netBody = new NetBody();
                netBody.followedId = followedId;
                netBody.followType = followType;
                netBody.follow = follow;
                netBody.followId = followId;
                Subscription subscribe = ApiRequests.postFollow(netBody).subscribe(new Subscriber<RetrofitResult<FollowBean>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        if (e instanceof RetrofitException) {
                            RetrofitException retrofitException = (RetrofitException) e;
                            String stateCode = retrofitException.getStateCode();
                            if ("18".equals(stateCode)) {
                                Toast.makeText(context, retrofitException.getMsg(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        Toast.makeText(context, "关注失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(RetrofitResult<FollowBean> retrofitResult) {
                        view.showFollowUpdate(retrofitResult.getData());
                    }
                });

                subscriptions.add(subscribe);
            }
        });
    }

}
