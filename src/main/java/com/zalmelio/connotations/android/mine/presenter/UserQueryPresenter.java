/*
 * Fetches a user's profile by id and hands it to a UserStatusView, showing the loading indicator
 * while the request runs.
 */
package com.zalmelio.connotations.android.mine.presenter;

import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.view.UserStatusView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import rx.Subscriber;
import rx.Subscription;

public class UserQueryPresenter extends BasePresenter<UserStatusView> {

    public void queryUserInfo(final String userId){
        withView(view -> {
            view.showLoading();
            NetBody body = new NetBody();
            body.queryUserId = userId;
            // Only queryUserId is set on the request body before it is sent through
            // ApiRequests.getUserInfo.
            Subscription subscription = ApiRequests.getUserInfo(body)
                    .subscribe(new Subscriber<RetrofitResult<UserBean>>() {
                        @Override
                        public void onCompleted() {
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors only hide the loading indicator; the view gets no message.
                            view.hideLoading();
                        }

                        @Override
                        public void onNext(RetrofitResult<UserBean> result) {
                            handleResult(result);
                        }

                        public void handleResult(RetrofitResult<UserBean> result) {
                           // The result code is not checked, so whatever getData returns reaches
                           // showUser, whatever the code.
                           view.showUser(result.getData());
                        }
                    });
            // Kept in the inherited subscriptions collection with the presenter's other requests.
            subscriptions.add(subscription);
        });
    }
}
