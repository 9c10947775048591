package com.zalmelio.connotations.android.message.presenter;

import com.zalmelio.connotations.android.message.bean.NoReadMessageBean;
import com.zalmelio.connotations.android.message.view.NoReadMessageView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class NoReadMessagePresenter extends BasePresenter<NoReadMessageView> {

    public void loadMessages(final String messageType, final int page){
        withView(new ViewAction<NoReadMessageView>() {
            @Override
            public void run(final NoReadMessageView view) {
                view.showLoading();
                final NetBody netBody = new NetBody();
                netBody.messageType = messageType;
                netBody.page = page;
                Subscription subscribe = ApiRequests.getNoReadMessages(netBody)
                        .subscribe(new Subscriber<RetrofitResult<List<NoReadMessageBean>>>() {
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
                            public void onNext(RetrofitResult<List<NoReadMessageBean>> listRetrofitResult) {
                                view.showContent();
                                view.showMessageList(listRetrofitResult);
                            }
                        });
                subscriptions.add(subscribe);
            }
        });
    }

    public void markRead(final String messageId){
        withView(new ViewAction<NoReadMessageView>() {
            @Override
            public void run(final NoReadMessageView view) {
                view.showLoading();
                final NetBody netBody = new NetBody();
                netBody.messageId = messageId;
                Subscription subscribe = ApiRequests.postReadMessage(netBody)
                        .subscribe(new Subscriber<RetrofitResult<NoReadMessageBean>>() {
                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideLoading();
                            }

                            @Override
                            public void onNext(RetrofitResult<NoReadMessageBean> noReadMessageBeanRetrofitResult) {
                                view.showContent();
                                view.showMessage(noReadMessageBeanRetrofitResult);
                            }
                        });

                subscriptions.add(subscribe);
            }
        });
    }

}
