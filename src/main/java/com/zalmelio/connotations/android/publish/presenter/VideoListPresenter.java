/*
 * Finds the device's videos through VideoFinder on an IO thread and shows them in the attached
 * VideoListView on the main thread. loadVideos shows loading and emits the finder's list once,
 * then hides loading before showing the videos or after an error. The injected context must be set
 * before the call, and the subscription joins the inherited subscriptions collection.
 */
package com.zalmelio.connotations.android.publish.presenter;

import android.content.Context;
import android.provider.MediaStore;

import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;
import com.zalmelio.connotations.android.publish.util.VideoFinder;
import com.zalmelio.connotations.android.publish.view.VideoListView;
import com.zalmelio.connotations.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoListPresenter extends BasePresenter<VideoListView> {

    String[] projection = {MediaStore.Video.Media.DATA, "video_id"};

    @Inject
    Context context;

    public void loadVideos() {
        withView(videoListView -> {
            videoListView.showLoading();
            Subscription s = Observable.create(new Observable.OnSubscribe<List<VideoFileInfo>>() {
                @Override
                public void call(Subscriber<? super List<VideoFileInfo>> subscriber) {
                    // An exception thrown by findAllVideos inside call is delivered to onError,
                    // which hides loading and prints the stack trace.
                    subscriber.onNext(new VideoFinder().findAllVideos(context));
                }
            }).subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<List<VideoFileInfo>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    videoListView.hideLoading();
                    e.printStackTrace();
                }

                @Override
                public void onNext(List<VideoFileInfo> videoFileInfos) {
                    onVideosLoaded(videoFileInfos);
                }

                // Loading is hidden before the list is shown, just as on the error path, so the
                // loading state ends after a result or an error.
                public void onVideosLoaded(List<VideoFileInfo> videoFileInfos) {
                    videoListView.hideLoading();
                    videoListView.showVideos(videoFileInfos);
                }

            });
            subscriptions.add(s);
        });
    }
}
