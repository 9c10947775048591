package com.zalmelio.connotations.android.message.presenter;

import android.content.Context;
import android.widget.Toast;

import com.zalmelio.connotations.android.main.bean.FavoriteOrFollowBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.message.view.NewsUserView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.net.retrofit.RetrofitException;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MessageGroupUserPresenter extends BasePresenter<NewsUserView> {

    Context context;

    public void loadGroupUsers(final String messageGroupId, final String newsId, final String newsReplyType, final int page) {
        withView(new ViewAction<NewsUserView>() {
            @Override
            public void run(final NewsUserView view) {
                view.showLoading();
                final NetBody netBody = new NetBody();
                netBody.newsId = newsId;
                netBody.newsReplyType = newsReplyType;
                netBody.messageGroupId = messageGroupId;
                netBody.page = page;
                Subscription subscribe = ApiRequests.getNewsDetail(netBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Func1<RetrofitResult<FavoriteOrFollowBean>, Observable<RetrofitResult<List<UserBean>>>>() {
                            @Override
                            public Observable<RetrofitResult<List<UserBean>>> call(RetrofitResult<FavoriteOrFollowBean> followBeanRetrofitResult) {
                                if (followBeanRetrofitResult != null)
                                    view.showNewsUpdate(followBeanRetrofitResult.getData());
                                return ApiRequests.getClickGoodUsers(netBody).subscribeOn(Schedulers.io());
                            }
                        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<RetrofitResult<List<UserBean>>>() {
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
                                    if ("14".equals(stateCode)) {
                                        Toast.makeText(context, "原帖已被删除", Toast.LENGTH_SHORT).show();
                                        view.showError("原帖已被删除");
                                    }
                                }
                            }

                            @Override
                            public void onNext(RetrofitResult<List<UserBean>> listRetrofitResult) {
                                view.showUserList(listRetrofitResult);
                            }

                        });

                subscriptions.add(subscribe);
            }
        });
    }

}
