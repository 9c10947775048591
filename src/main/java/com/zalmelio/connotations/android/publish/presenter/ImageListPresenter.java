/*
 * Loads the JPEG and PNG images listed in the device's external MediaStore, newest first, and
 * hands them to the attached ImageListView. loadImages works inside withView's callback: it shows
 * loading, queries the content resolver on an IO thread and delivers the result on the main
 * thread, where loading is hidden and the images are shown. The injected context must be set
 * before loadImages runs. Each subscription goes into the inherited subscriptions collection.
 */
package com.zalmelio.connotations.android.publish.presenter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalmelio.connotations.android.publish.bean.SingleImageModel;
import com.zalmelio.connotations.android.publish.view.ImageListView;
import com.zalmelio.connotations.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageListPresenter extends BasePresenter<ImageListView> {

    @Inject
    Context context;

    public void loadImages() {
        withView(imageListView -> {
            imageListView.showLoading();
            Subscription s = Observable.create(new Observable.OnSubscribe<List<SingleImageModel>>() {
                @Override
                public void call(Subscriber<? super List<SingleImageModel>> subscriber) {
                    List<SingleImageModel> images = new ArrayList<>();
                    Uri Source = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    String projection = "mime_type=\"image/jpeg\" or mime_type=\"image/png\"";
                    String sortOrder = "date_modified desc";
                    // The null second argument returns all columns. The string named projection is
                    // passed as the selection, so only rows whose mime_type is image/jpeg or
                    // image/png match, ordered by date_modified descending.
                    Cursor cursor = context.getContentResolver().query(Source, null, projection, null, sortOrder);

                    // A null cursor still emits an empty list, so the view hides loading and shows
                    // no images rather than getting an error.
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            SingleImageModel imageInfo = new SingleImageModel();

                            imageInfo.setPath(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));

                            try {
                                // DATE_MODIFIED is in seconds; a value that does not parse falls
                                // back to the current time, and the millisecond clock is divided
                                // by 1000 to match.
                                imageInfo.setDate(Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED))));
                            } catch (NumberFormatException e) {
                                imageInfo.setDate(System.currentTimeMillis() / 1000);
                            }

                            try {
                                // getColumnIndexOrThrow throws IllegalArgumentException if _ID is
                                // absent, unlike getColumnIndex above; an id that does not parse
                                // becomes 0.
                                imageInfo.setId(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))));
                            } catch (NumberFormatException e) {
                                imageInfo.setId(0L);
                            }

                            images.add(imageInfo);
                        }
                        cursor.close();
                    }

                    // Exactly one list is emitted and then completion, so onNext runs once per
                    // loadImages call.
                    subscriber.onNext(images);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<List<SingleImageModel>>() {
                @Override
                public void onNext(List<SingleImageModel> singleImageModels) {
                    onImagesLoaded(singleImageModels);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    imageListView.hideLoading();
                    e.printStackTrace();
                }

                public void onImagesLoaded(List<SingleImageModel> singleImageModels) {
                    imageListView.hideLoading();
                    imageListView.showImages(singleImageModels);
                }
            });

            subscriptions.add(s);
        });
    }
}
