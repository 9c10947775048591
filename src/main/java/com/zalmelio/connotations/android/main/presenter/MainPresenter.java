/*
 * Drives a FollowListView for searching and social actions. It searches news, users and topics by
 * key and page, sends a follow change, and sends a like toggle. Every method builds a NetBody
 * inside withView, subscribes a raw Subscriber to one ApiRequests call, and keeps the Subscription
 * in the inherited subscriptions collection. The three search methods show loading first and clear
 * it on either terminal event, and the view receives the whole RetrofitResult. The context field
 * is used only for the toasts in follow's error path.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.content.Context;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.bean.ClickGoodBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.contract.FollowListView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.net.retrofit.RetrofitException;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class MainPresenter extends BasePresenter<FollowListView> {
    /**
     * Stays null unless something such as MainPresenterProvider.injectMembers assigns it. follow's
     * onError passes it to Toast.makeText.
     */
    Context context;

    public void loadNews(int page, String newsType, String key) {
        withView(view -> {
            view.showLoading();
            NetBody body = new NetBody();
            body.key = key;
            body.page = page;
            // All three values are copied as given, with no null or empty check, unlike
            // queryUserId in the other presenters.
            body.newsType = newsType;

            Subscription subscription = ApiRequests.searchNews(body)
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            // The cast checks only RetrofitResult at runtime. The list's element
                            // type is not verified.
                            handleResult((RetrofitResult<List<NewsItemBean>>) o);
                        }

                        @Override
                        public void onCompleted() {
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error only clears the loading indicator. The view gets no error
                            // callback from any of the three search methods.
                            view.hideLoading();
                        }

                        public void handleResult(RetrofitResult<List<NewsItemBean>> result) {

                            view.onNewsLoaded(result);
                        }
                    });
            subscriptions.add(subscription);
        });
    }

    /**
     * Same flow as loadNews, but against searchUser and without newsType. Results go to
     * onUsersLoaded.
     */
    public void loadUsers(String key, int page) {
        withView(view -> {
            view.showLoading();
            NetBody body = new NetBody();
            body.key = key;
            body.page = page;

            Subscription subscription = ApiRequests.searchUser(body)
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResult((RetrofitResult<List<UserBean>>) o);
                        }

                        @Override
                        public void onCompleted() {
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                        }

                        public void handleResult(RetrofitResult<List<UserBean>> result) {

                            view.onUsersLoaded(result);
                        }
                    });
            subscriptions.add(subscription);
        });
    }

    /**
     * Same flow against searchTopic, with results delivered to onTopicsLoaded.
     */
    public void loadTopics(String key, int page){
        withView(view -> {
            view.showLoading();
            NetBody body = new NetBody();
            body.key = key;
            body.page = page;

            Subscription subscription = ApiRequests.searchTopic(body)
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResult((RetrofitResult<List<TopicBean>>) o);
                        }

                        @Override
                        public void onCompleted() {
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                        }

                        public void handleResult(RetrofitResult<List<TopicBean>> result) {

                            view.onTopicsLoaded(result);
                        }
                    });
            subscriptions.add(subscription);
        });
    }


    /**
     * Sends all four follow fields exactly as given. On success the view receives only the
     * FollowBean from getData(), not the wrapper.
     */
    public void follow(String followedId, String followType,String follow,String followId) {
        withView((FollowListView view) -> {
            Subscription subscription;
            view.showLoading();
            final NetBody body = new NetBody();
            body.followedId = followedId;
            body.followType = followType;
            body.follow = follow;
            body.followId = followId;

            subscription = ApiRequests.postFollow(body)
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResult((RetrofitResult<FollowBean>) o);
                        }

                        @Override
                        public void onCompleted() {
                        view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                            // Three cases. A RetrofitException with state code "11" shows a
                            // duplicate-operation toast. A RetrofitException with any other code
                            // shows nothing. Any other Throwable shows a follow-failed toast. Both
                            // toasts depend on the injected context.
                            if (e instanceof RetrofitException) {
                                if ("11".equals(((RetrofitException) e).getStateCode())) {
                                    Toast.makeText(context, "重复操作", Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Toast.makeText(context, "关注失败，请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        }

                        public void handleResult(RetrofitResult<FollowBean> result) {

                            // Whatever getData returns, null included, is passed on unchanged.
                            view.onFollowUpdated(result.getData());
                        }
                    });

            subscriptions.add(subscription);

        });
    }
    /**
     * Sends a like toggle for newsId. Unlike the search methods it never shows loading, so every
     * failure path reports through onRefreshDone instead.
     */
    public void clickGood(String newsId, String newsReplyType, String clickGood, int i) {
        withView((FollowListView view)->{
            NetBody body = new NetBody();
            // userId is read first. If that read throws, the exception is printed, failure is
            // reported and no request is sent.
            try {
                body.userId = AppConfiguration.getInstance().getUserBean().getUserId();
                body.newsReplyType = newsReplyType;
                body.newsId = newsId;
                body.clickGood = clickGood;

            } catch (Exception e) {
                e.printStackTrace();
                view.onRefreshDone();
                return;
            }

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
                            // A request error ends the same way as a rejected resCode.
                            view.onRefreshDone();
                        }

                        public void handleResult(RetrofitResult<ClickGoodBean> result) {
                            // Only the exact string "0" is success, and the view then removes
                            // topic row i. Any other code, null included, calls onRefreshDone.
                            if ("0".equals(result.getResCode())) {
                                //更改界面数据
                                view.onTopicRemoved(i);
                            } else {
                                view.onRefreshDone();

                            }
                        }
                    });
            subscriptions.add(subscription);


        });
    }
}
