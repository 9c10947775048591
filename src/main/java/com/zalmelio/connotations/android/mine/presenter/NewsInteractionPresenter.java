/*
 * Handles a user's interactions with news items: paging through favourites, adding or removing a
 * favourite, and liking an item. Each method builds a NetBody inside withView, subscribes to an
 * ApiRequests call and adds the Subscription to the base presenter's subscriptions. Favourites
 * requests show and hide the loading state. The like request does not, and it reports a row
 * position on success or a message on failure.
 */
package com.zalmelio.connotations.android.mine.presenter;

import android.content.Context;

import com.zalmelio.connotations.android.main.bean.ClickGoodBean;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.android.mine.view.CollectView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.net.retrofit.RetrofitException;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class NewsInteractionPresenter extends BasePresenter<CollectView>{
    /**
     * Set by NewsInteractionPresenterMembersInjector when the presenter is built through its
     * factory.
     */
    Context context;
    public void loadCollectList(int page) {
        withView(view -> {
            view.showLoading();
            NetBody body = new NetBody();
            body.page = page;

            Subscription s=ApiRequests.getFavorites(body).subscribe(new Subscriber<RetrofitResult<List<CollectBean>>>() {
                @Override
                public void onNext(RetrofitResult<List<CollectBean>> listRetrofitResult) {
                    onResult(listRetrofitResult);
                }

                @Override
                public void onCompleted() {
                    view.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    view.hideLoading();
                }

                public void onResult(RetrofitResult<List<CollectBean>> result) {
                    // The whole RetrofitResult goes to the view rather than only its data; a
                    // failed request just hides loading and calls nothing else.
                    view.showCollects(result);
                }
            });
            subscriptions.add(s);
        });
    }

    public void favoriteNews(String newsId, String newsReplyType, String favorite, String favoriteId) {
        withView(view -> {
            view.showLoading();
            NetBody body = new NetBody();
            body.newsId = newsId;
            body.newsReplyType = newsReplyType;
            body.favorite = favorite;
            body.favoriteId = favoriteId;
            Subscription s = ApiRequests.postFavorites(body).subscribe(new Subscriber<RetrofitResult<Object>>() {
                @Override
                public void onNext(RetrofitResult<Object> objectRetrofitResult) {
                    onResult(objectRetrofitResult);
                }

                @Override
                public void onCompleted() {
                    view.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    view.hideLoading();
                    // Failure is reported to the view as false, with no message.
                    view.onCollectRemoved(false);
                }

                public void onResult(RetrofitResult<Object> result) {
                    // True for every emitted result; the result code is not inspected here.
                    view.onCollectRemoved(true);
                }
            });
            subscriptions.add(s);
        });
    }

    public void clickGoodNews(String newsId, String newsReplyType, String clickGood, int position) {
        withView(view -> {
            // No loading indicator is shown for a like, so onCompleted has nothing to undo.
            NetBody body = new NetBody();
            body.newsReplyType = newsReplyType;
            body.newsId = newsId;
            body.clickGood = clickGood;
            Subscription s = ApiRequests.postClickGood(body).subscribe(new Subscriber<RetrofitResult<ClickGoodBean>>() {
                @Override
                public void onNext(RetrofitResult<ClickGoodBean> result) {
                    onResult(result);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    if (e instanceof RetrofitException){
                        RetrofitException ex = (RetrofitException) e;
                        // Only a RetrofitException whose state code equals "17" shows the server's
                        // message; every other error, including other state codes, shows an empty
                        // message.
                        if ("17".equals(ex.getStateCode())){
                            view.showMessage(ex.getMsg());
                            return;
                        }
                    }
                    view.showMessage("");
                }

                public void onResult(RetrofitResult<ClickGoodBean> result) {
                    // Success requires a result code of exactly "0"; then the caller's position is
                    // passed back, e.g. a like on row 3 calls showPosition(3).
                    if("0".equals(result.getResCode())){
                        view.showPosition(position);
                    }else{
                        view.showMessage("");
                    }
                }
            });
            subscriptions.add(s);
        });
    }
}
