/*
 * Loads live-room categories and paged room lists with RxJava and passes them to a RoomListView.
 * Each load does its fetch on the io scheduler and moves results to the main thread. It then calls
 * hideLoading and either the success callback or the error callback. Both the outer work and each
 * callback are wrapped in BasePresenter's withView. Each Subscription is added to the inherited
 * subscriptions collection.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.util.Log;

import com.zalmelio.connotations.android.main.contract.RoomListView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.kklive.KKCataListManager;
import com.zalmelio.connotations.kklive.KKCataListModel;
import com.zalmelio.connotations.kklive.KKRemoteDataSource;
import com.zalmelio.connotations.kklive.KKRoomListModel;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KKLivePresenter extends BasePresenter<RoomListView> {
    public void loadCataList() {
        // The callbacks call withView again instead of reusing the captured view, so they act on
        // whatever view withView supplies when the result arrives.
        withView(view -> {
            Subscription subscription = Observable.create(new Observable.OnSubscribe<KKCataListModel>() {
                @Override
                public void call(Subscriber<? super KKCataListModel> subscriber) {
                    // Runs on the io scheduler, so this lookup may block. The source emits one
                    // value, and an exception thrown here reaches onError through
                    // Observable.create.
                    KKCataListModel model = KKCataListManager.getInstance().getOrLoadCataList();
                    subscriber.onNext(model);
                }
            }).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<KKCataListModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(final Throwable e) {
                            withView(currentView -> {
                                currentView.hideLoading();
                                currentView.onCategoryError(e);
                            });
                        }

                        @Override
                        public void onNext(KKCataListModel kkCataListModel) {
                            handleCategories(kkCataListModel);
                        }

                        public void handleCategories(final KKCataListModel kkCataListModel) {
                            withView(currentView -> {
                                currentView.hideLoading();
                                currentView.onCategoriesLoaded(kkCataListModel);
                            });
                        }
                    });
            // The subscription is kept alongside the presenter's other subscriptions in the
            // inherited collection.
            subscriptions.add(subscription);
        });
    }

    public void loadRoomList(final int cataId, final int start, final int end, final boolean refresh) {
        // Logs the requested category and range under the tag "dev" before any view check.
        Log.d("dev", "load room list: cataId=" + cataId + ", start=" + start + ", end=" + end);
        withView(view -> {
            Subscription subscription = Observable.create(new Observable.OnSubscribe<KKRoomListModel>() {
                @Override
                public void call(Subscriber<? super KKRoomListModel> subscriber) {
                    KKRoomListModel model;
                    // cataId picks the fetch: -2000 calls fetchNewRooms, -1000 calls
                    // fetchRecommendRooms, and any other value is used as a category id. Example:
                    // cataId=-1000, start=0, end=20 calls fetchRecommendRooms(0, 20).
                    if (cataId == -2000) {
                        model = KKRemoteDataSource.fetchNewRooms(start, end);
                    } else if (cataId == -1000) {
                        model = KKRemoteDataSource.fetchRecommendRooms(start, end);
                    } else {
                        model = KKRemoteDataSource.fetchRoomListByCata(cataId, start, end);
                    }
                    subscriber.onNext(model);
                }
            }).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<KKRoomListModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(final Throwable e) {
                            withView(currentView -> {
                                currentView.hideLoading();
                                currentView.onRoomError(e);
                            });
                        }

                        @Override
                        public void onNext(final KKRoomListModel kkRoomListModel) {
                            handleRooms(kkRoomListModel);
                        }

                        public void handleRooms(final KKRoomListModel kkRoomListModel) {
                            withView(currentView -> {
                                currentView.hideLoading();
                                // cataId and refresh are passed back to the view unchanged along
                                // with the result.
                                currentView.onRoomsLoaded(cataId, kkRoomListModel, refresh);
                            });
                        }
                    });
            subscriptions.add(subscription);
        });
    }
}
