/*
 * Feeds a NewsListView from three sources: recommended news, one user's news, and news kept in
 * dataSource. It also sends like toggles and delete requests. Each method works inside withView,
 * subscribes a raw Subscriber, and keeps the Subscription in the inherited subscriptions
 * collection. loadNewsPage adds a flatMap that gives every item a play count derived from its news
 * id; it subscribes on the io scheduler and observes on the main thread. loadFavorites reads the
 * database in the same threaded way. Row-level callbacks carry the caller's position i so the view
 * can update one row.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.android.main.bean.ClickGoodBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.contract.NewsListView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.data.DatabaseHelper;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;
import java.util.Random;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NewsPresenter2 extends BasePresenter<NewsListView> {

    /**
     * No method in this class reads it.
     */
    Context context;
    /**
     * Must be assigned before loadFavorites subscribes. If it is null, the loadAllNews call throws
     * a NullPointerException, which the catch block sends to onError.
     */
    DatabaseHelper dataSource;

    public void loadNewsPage(int page, String topicOrType,boolean isTopic) {
        // Unlike loadUserNews, this method does not call showLoading before the request, although
        // both terminal callbacks call hideLoading.
        withView(view -> {

            NetBody body = new NetBody();
            body.page = page;
            // isTopic decides which field carries topicOrType. The other field is left as NetBody
            // has it.
            if (isTopic)
                body.topic = topicOrType;
            else body.newsType = topicOrType;

            // The request and the flatMap run on Schedulers.io(). The Subscriber callbacks run on
            // the Android main thread, where the view can be updated.
            Subscription subscription = ApiRequests.getRecommendNews(body)
                    .flatMap(new Func1<RetrofitResult<List<NewsItemBean>>, Observable<RetrofitResult<List<NewsItemBean>>>>() {

                        @Override
                        public Observable<RetrofitResult<List<NewsItemBean>>> call(RetrofitResult<List<NewsItemBean>> listRetrofitResult) {
                            return withPlayCounts(listRetrofitResult);
                        }

                        // Play counts are derived from each news id so they stay the same between loads
                        public Observable<RetrofitResult<List<NewsItemBean>>> withPlayCounts(RetrofitResult<List<NewsItemBean>> result) {
                            final List<NewsItemBean> playList = result.getData();
                            // A result with null data passes through unchanged.
                            if (playList != null) {
                                for (NewsItemBean newsItemBean : playList) {
                                    // Seeding Random with the id's hashCode makes nextInt return
                                    // the same value for the same id. A null id throws here, and
                                    // flatMap delivers that exception to onError.
                                    Random random = new Random(newsItemBean.getNewsId().hashCode());
                                    // nextInt(500) gives 0 to 499. Multiplying by 0.1f and then
                                    // 10.0f brings it back to about the same number, Math.round
                                    // makes it an int, and dividing by 10.0 scales it down.
                                    // Example: 237 becomes 23.7f, then about 237.0f, rounds to
                                    // 237, and ends as 23.7. Counts therefore run from 0.0 to 49.9
                                    // in steps of 0.1.
                                    float playCount = (float) (Math.round(random.nextInt(500) * 0.1f * 10.0f) / 10.0);
                                    newsItemBean.setPlayCount(playCount);
                                }
                            }
                            // Items are changed in place and the same result object is emitted
                            // again, so the view receives the list with counts already set.
                            return Observable.just(result);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResult((RetrofitResult<List<NewsItemBean>>) o);
                        }

                        @Override
                        public void onCompleted() {
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                            // Both terminal paths clear loading. The error path also switches the
                            // view to its network-error state.
                            view.showNetworkError();
                        }

                        public void handleResult(RetrofitResult<List<NewsItemBean>> result) {
                            view.showContent();
                            view.onNewsLoaded(result);
                        }
                    });
            subscriptions.add(subscription);
        });
    }

    public void loadUserNews(int page, String userId) {
        withView(view -> {
            view.showLoading();
            NetBody body = new NetBody();
            body.page = page;
            // Only a non-empty userId is sent as queryUserId.
            if(!TextUtils.isEmpty(userId))
                body.queryUserId = userId;

            // No scheduler is set here, so the callbacks run on whatever thread
            // ApiRequests.getMyNews delivers on.
            Subscription subscription = ApiRequests.getMyNews(body)
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResult((RetrofitResult<List<NewsItemBean>>) o);
                        }

                        @Override
                        public void onCompleted() {
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                            view.showNetworkError();
                        }

                        public void handleResult(RetrofitResult<List<NewsItemBean>> result) {
                            view.showContent();
                            view.onNewsLoaded(result);
                        }
                    });
            subscriptions.add(subscription);
        });
    }


    // Reads the news kept by dataSource on the io scheduler and delivers them on the main thread
    public void loadFavorites() {
        withView(view -> {
            view.showLoading();
            Subscription subscription = Observable.create(new Observable.OnSubscribe<RetrofitResult<List<NewsItemBean>>>() {
                @Override
                public void call(Subscriber<? super RetrofitResult<List<NewsItemBean>>> subscriber) {
                    // If the subscriber is already gone, the spinner is cleared on the main
                    // thread. This call runs on the io thread, not the main thread.
                    if (subscriber.isUnsubscribed()) {
                        AndroidSchedulers.mainThread().createWorker().schedule(view::hideLoading);
                        return;
                    }
                    try {
                        // Wrapping the list in a RetrofitResult lets the same onNewsLoaded
                        // callback serve both network and database loads.
                        RetrofitResult<List<NewsItemBean>> result = new RetrofitResult<>();
                        result.setData(dataSource.loadAllNews());
                        subscriber.onNext(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResult((RetrofitResult<List<NewsItemBean>>) o);
                        }

                        @Override
                        public void onCompleted() {
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Unlike the network loads, a database failure only clears loading and
                            // shows no error state.
                            view.hideLoading();
                        }

                        public void handleResult(RetrofitResult<List<NewsItemBean>> result) {
                            view.showContent();
                            view.onNewsLoaded(result);
                        }
                    });
            subscriptions.add(subscription);
        });
    }

    /**
     * Sends a like toggle for newsId without showing loading. A resCode of exactly "0" calls
     * onNewsUpdated(i). Any other code, a failed userId read, or a request error calls
     * onRefreshDone.
     */
    public void clickGood(String newsId, String newsReplyType, String clickGood, int i) {
        withView((NewsListView view)->{
        NetBody body = new NetBody();
        try {
            // userId is read first. If that read throws, the exception is printed, failure is
            // reported, and no request is sent.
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
                        view.onRefreshDone();
                    }

                    public void handleResult(RetrofitResult<ClickGoodBean> result) {
                        if ("0".equals(result.getResCode())) {
                            //更改界面数据
                            view.onNewsUpdated(i);
                        } else {
                            view.onRefreshDone();

                        }
                    }
                });
        subscriptions.add(subscription);
        });
    }


    /**
     * Sends deleteMyNews for newsId. Any emitted result removes row i from the view without a
     * resCode check, and a request error calls onDeleteFailed after clearing loading.
     */
    public void loadDetail(String newsId, int i) {
        withView((NewsListView view)->{
        view.showLoading();
        NetBody body = new NetBody();
        body.newsId = newsId;

        Subscription subscription = ApiRequests.deleteMyNews(body)
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((RetrofitResult<String>) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onDeleteFailed();
                    }

                    public void handleResult(RetrofitResult<String> result) {
                        view.onNewsRemoved(i);
                    }
                });
        subscriptions.add(subscription);
        });
    }

}
