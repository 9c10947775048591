/*
 * Signs a user in, either with an account and password or with third-party profile data, and
 * stores the resulting session. Both methods run the request on the io scheduler. Inside flatMap
 * they save the returned UserBean to AppConfiguration and open a WebSocket connection to its path,
 * then re-emit the unchanged result. On the Android main thread the view gets showUser when data
 * is present, or otherwise a message from the result or the error. Loading is hidden on both
 * completion and error.
 */
package com.zalmelio.connotations.android.mine.presenter;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.view.UserDetailView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.net.retrofit.RetrofitException;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.network.WebSocketManager;
import com.zalmelio.connotations.util.SpUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter2 extends BasePresenter<UserDetailView> {

    public void login(String account,String password){
        withView(view -> {
            view.showLoading();
            NetBody body = new NetBody();
            body.userAccount = account;
            body.password = password;
            // The request runs on the io scheduler and its result is observed on the Android main
            // thread, so the view methods below are called on the UI thread.
            Subscription s = ApiRequests.login(body)
                    .flatMap(userBeanRetrofitResult -> {
                        // Side effects run here, on the io thread, before any view callback; when
                        // data is null nothing is stored or connected, and the result still flows
                        // on to onResult.
                        UserBean userBean = userBeanRetrofitResult.getData();
                        if(userBean != null) {
                            // The account is written to SpUtils and set on the bean together with
                            // the password, so the saved configuration carries both.
                            SpUtils.put("userAccount", account);
                            userBean.setUserAccount(account);
                            userBean.setUserPW(password);
                            AppConfiguration.getInstance().setUserBean(userBean).save();
                            WebSocketManager.getInstance().connect(userBean.getWebsocketPath());
                        }
                        // Re-emits the same result object, so flatMap adds side effects without
                        // changing what the subscriber receives.
                        return Observable.just(userBeanRetrofitResult);
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RetrofitResult<UserBean>>() {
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
                            if(e instanceof RetrofitException){
                                RetrofitException exception = (RetrofitException) e;
                                // A RetrofitException supplies its own getMsg text; any other
                                // Throwable falls back to getMessage, which may be null.
                                view.showMessage(exception.getMsg());
                            }else {
                                view.showMessage(e.getMessage());
                            }
                        }

                        // Non-null data counts as success; otherwise the server's resMsg is shown.
                        public void onResult(RetrofitResult<UserBean> result){
                            if(result.getData() != null){
                                view.showUser(result.getData());
                            }else {
                                view.showMessage(result.getResMsg());
                            }
                        }
                    });
            subscriptions.add(s);
        });
    }

    public void updateProfile(Map<String,String> userParam){
        withView(view -> {
            view.showLoading();
            NetBody body = new NetBody();
            // Map.get returns null for absent keys, so any of these five entries missing from
            // userParam is sent as a null field.
            body.uid = userParam.get("uid");
            body.name = userParam.get("name");
            body.gender = userParam.get("gender");
            body.iconurl = userParam.get("iconurl");
            body.thirdplatform = userParam.get("thirdplatform");
            // Sent through thirdLogin rather than login; the rest of the chain mirrors login.
            Subscription s = ApiRequests.thirdLogin(body)
                    .flatMap(userBeanRetrofitResult -> {
                        UserBean userBean = userBeanRetrofitResult.getData();
                        if (userBean != null){
                            // Unlike login, the stored account is cleared to an empty string, and
                            // the WebSocket connects before the bean is saved.
                            SpUtils.put("userAccount","");
                            WebSocketManager.getInstance().connect(userBean.getWebsocketPath());
                            AppConfiguration.getInstance().setUserBean(userBean).save();
                        }
                        return Observable.just(userBeanRetrofitResult);
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RetrofitResult<UserBean>>() {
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
                            if(e instanceof RetrofitException){
                                RetrofitException exception = (RetrofitException) e;
                                view.showMessage(exception.getMsg());
                            }else {
                                view.showMessage(e.getMessage());
                            }
                        }

                        public void onResult(RetrofitResult<UserBean> result) {
                            if (result.getData() != null) {
                                view.showUser(result.getData());
                            } else {
                                view.showMessage(result.getResMsg());
                            }
                        }
                    });
            subscriptions.add(s);
        });
    }
}
