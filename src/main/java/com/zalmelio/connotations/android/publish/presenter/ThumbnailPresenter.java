/*
 * Produces a JPEG preview for a video and hands its path to the view. loadThumbnail shows loading,
 * then runs an RxJava observable on the IO scheduler that reuses path + ".jpg" if it exists or
 * else writes the video's frame there. Results come back on the main thread, where success and
 * failure both end in onPhoneVerified, with the thumbnail path or an empty string. The
 * subscription is added to the inherited subscriptions collection.
 */
package com.zalmelio.connotations.android.publish.presenter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.zalmelio.connotations.android.publish.view.PhoneVerifyView;
import com.zalmelio.connotations.base.BasePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ThumbnailPresenter extends BasePresenter<PhoneVerifyView> {

    public void loadThumbnail(final String path) {
        // The whole load starts inside withView's callback, and the subscriber below keeps using
        // the view reference that callback supplied.
        withView(phoneVerifyView -> {
                phoneVerifyView.showLoading();
                Subscription subscription=Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(final Subscriber<? super String> subscriber) {
                            // The thumbnail sits beside the video, e.g. /x/clip.mp4 becomes
                            // /x/clip.mp4.jpg, so a file written by an earlier call is reused
                            // without decoding.
                            String thumbnailPath=path+".jpg";
                            File thumbnailFile=new File(thumbnailPath);
                            if (thumbnailFile.exists()){
                                subscriber.onNext(thumbnailPath);
                                subscriber.onCompleted();
                            }else {
                                FileOutputStream fileOutputStream = null;
                                MediaMetadataRetriever retriever = null;
                                try {
                                    thumbnailFile=new File(thumbnailPath);
                                    retriever = new MediaMetadataRetriever();
                                    retriever.setDataSource(path);
                                    // getFrameAtTime with no argument returns a representative
                                    // frame; if it returns null, compress throws and the catch
                                    // branch reports the error.
                                    Bitmap bitmap = retriever.getFrameAtTime();
                                    fileOutputStream=new FileOutputStream(thumbnailFile);
                                    // JPEG quality 10 on the 0–100 scale keeps the file small at
                                    // low fidelity.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, fileOutputStream);
                                    fileOutputStream.close();
                                    retriever.release();
                                    subscriber.onNext(thumbnailPath);
                                    subscriber.onCompleted();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (retriever != null) {
                                        try {
                                            retriever.release();
                                        } catch (IOException releaseError) {
                                            releaseError.printStackTrace();
                                        }
                                    }
                                    // Deleting the target keeps a partly written file from passing
                                    // the exists check as a finished thumbnail on the next call.
                                    thumbnailFile.delete();
                                    subscriber.onError(e);
                                } finally {
                                    if (fileOutputStream!=null) {
                                        try {
                                            fileOutputStream.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                    }
                })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        phoneVerifyView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        phoneVerifyView.hideLoading();
                        // On failure the view still gets the video path, with an empty string in
                        // place of the thumbnail path.
                        phoneVerifyView.onPhoneVerified(path,"");
                    }

                    @Override
                    public void onNext(String s) {
                        showThumbnail(s);
                    }

                    private void showThumbnail(String s) {
                        phoneVerifyView.onPhoneVerified(path,s);
                    }
                });
                subscriptions.add(subscription);
        });
    }
}
