/*
 * Reads saved search history from a DatabaseHelper on the io scheduler and passes the list to a
 * SearchHistoryView on the main thread. context and dataManager are set from outside the class, by
 * SearchPresenterMembersInjector in this package. A read failure is printed and nothing reaches
 * the view.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.content.Context;

import com.zalmelio.connotations.android.main.bean.SearchDBBean;
import com.zalmelio.connotations.android.main.contract.SearchHistoryView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.data.DatabaseHelper;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter extends BasePresenter<SearchHistoryView> {
    /**
     * Both fields are package-private so the members injector can assign them directly.
     */
    Context context;
    DatabaseHelper dataManager;

    public void loadSearchHistory() {
        withView(view -> {
            Observable.create(new Observable.OnSubscribe<List<SearchDBBean>>() {
                @Override
                public void call(Subscriber<? super List<SearchDBBean>> subscriber) {
                    // An exception here is caught and printed. Neither onNext nor onError is
                    // called, so the view gets no callback.
                    try {
                        subscriber.onNext(dataManager.loadSearchHistory());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<SearchDBBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<SearchDBBean> list) {
                            handleHistory(list);
                        }

                        public void handleHistory(List<SearchDBBean> list) {
                            view.onSearchHistoryLoaded(list);
                        }
                    });
        });
    }
}
