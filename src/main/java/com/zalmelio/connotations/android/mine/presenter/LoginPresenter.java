/*
 * Sends an account and password to the server and routes the reply to a UserProfileView. A result
 * code of "0" shows the returned user, and "3" shows the server's message. The loading indicator
 * is shown before the request and hidden when it completes or fails.
 */
package com.zalmelio.connotations.android.mine.presenter;

import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.view.UserProfileView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.net.retrofit.RetrofitException;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import rx.Subscriber;
import rx.Subscription;

/**
 * 登陆
 */

public class LoginPresenter extends BasePresenter<UserProfileView> {

    /**
     * 登陆
     *
     * @param userAccount 账号
     * @param icode       密码
     */
    public void login(final String userAccount, final String icode) {
        withView(view -> {
            view.showLoading();
            NetBody body = new NetBody();
            body.userAccount = userAccount;
            body.password = icode;
            // The request goes through ApiRequests.registerUser, and its subscription is kept in
            // the inherited subscriptions collection below.
            Subscription subscription = ApiRequests.registerUser(body)
                    .subscribe(new Subscriber<RetrofitResult<UserBean>>() {
                        @Override
                        public void onCompleted() {
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                            if (e instanceof RetrofitException) {
                                RetrofitException exception = (RetrofitException) e;
                                // Only a RetrofitException with state code "3" produces a message;
                                // any other error just hides the loading indicator.
                                if ("3".equals(exception.getStateCode())) {
                                    view.showMessage(exception.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onNext(RetrofitResult<UserBean> result) {
                            handleResult(result);
                        }

                        public void handleResult(RetrofitResult<UserBean> result) {
                            // Any result code other than "0" or "3" is ignored, leaving the view
                            // unchanged apart from the hideLoading call in onCompleted.
                            if ("0".equals(result.getResCode())) {
                                view.showUser(result.getData());
                            } else if ("3".equals(result.getResCode())) {
                                view.showMessage(result.getResMsg());
                            }
                        }
                    });
            subscriptions.add(subscription);
        });
    }
}
