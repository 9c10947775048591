/*
 * Drives the publish flow and two phone requests for a PublishView. uploadNewsImages chains three
 * steps: fetch upload credentials, upload each local file through OssUploader, then post the news
 * item with the resulting URLs, moving to the main thread only for the final callbacks.
 * sendVerifyCode and register each send one request and forward its data to the view. Each method
 * shows loading first, hides it on completion or error, and stores its subscription in the
 * inherited collection.
 */
package com.zalmelio.connotations.android.publish.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.VerifyCodeBean;
import com.zalmelio.connotations.android.publish.bean.UploadBean;
import com.zalmelio.connotations.android.publish.view.PublishView;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.network.OssUploader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PublishPresenter extends BasePresenter<PublishView> {

    @Inject
    Context context;

    /**
     * Assigned in the first flatMap on each upload and read only afterwards by the inner upload
     * observable.
     */
    private OssUploader ossUploader;

    /**
     * newsType controls how the uploaded URLs are sent: for "video" the first path becomes the
     * picture URL and the second the video URL; for "image" all become picture URLs. topic is
     * optional.
     */
    public void uploadNewsImages(String content, String newsType, List<String> paths, String topic) {
        withView(publishView -> {

            publishView.showLoading();

            // This one NetBody serves both the token request and, once filled in, the postNews
            // call, so newsType and topic are sent both times.
            NetBody netBody = new NetBody();
            netBody.newsType = newsType;
            if (!TextUtils.isEmpty(topic)) {
                netBody.topic = topic;
            }

            Subscription s  = ApiRequests.getUploadTokenInfo(netBody).flatMap(new Func1<RetrofitResult<UploadBean>, Observable<List<String>>>() {
                @Override
                public Observable<List<String>> call(RetrofitResult<UploadBean> uploadBeanRetrofitResult) {
                    Log.e("uploadBeanRetrofitRes", Thread.currentThread().getName());
                    ossUploader = OssUploader.getInstance(context);
                    // If the result has no data, the following lines throw; RxJava routes that to
                    // onError, so the view receives onUploadFail.
                    UploadBean uploadBean = uploadBeanRetrofitResult.getData();

                    // Initialisation happens once per uploader instance, so later uploads keep the
                    // endpoint and bucket from the first token response.
                    if(!ossUploader.isInitialized()) {
                        ossUploader.initialize(uploadBean.getGetTokenUrl(), uploadBean.getEndpoint(), uploadBean.getBucketName());
                    }

                    return Observable.create(new Observable.OnSubscribe<List<String>>() {
                        @Override
                        public void call(Subscriber<? super List<String>> subscriber) {
                            List<String> ossUrls = new ArrayList<>();
                            try {

                                // Upload from last to first, inserting at the front to keep the original order
                                for (int i = paths.size() - 1;i >= 0;i--) {
                                    String url = ossUploader.uploadFile(uploadBean.getFileDir(), paths.get(i));
                                    // For paths [a, b, c] the loop uploads c, b, a and inserts
                                    // each at index 0, giving [url(a), url(b), url(c)].
                                    ossUrls.add(0, url);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // One failed upload skips the rest and sends the error downstream;
                                // the return keeps onNext from also running.
                                subscriber.onError(e);
                                return;
                            }

                            subscriber.onNext(ossUrls);
                            subscriber.onCompleted();
                        }
                    }).subscribeOn(Schedulers.io());
                }
            }).subscribeOn(Schedulers.io())
                    .flatMap(new Func1<List<String>, Observable<RetrofitResult<NewsItemBean>>>() {
                        @Override
                        public Observable<RetrofitResult<NewsItemBean>> call(List<String> paths) {
                            Gson gson = new Gson();

                            // Here paths is the uploaded URL list. For "video" with [cover, clip],
                            // picUrls becomes a one-element JSON array of the cover URL and
                            // videoUrl the clip URL. With one URL only picUrls is set. "video"
                            // with no URLs sets neither.
                            if("video".equals(newsType) && !paths.isEmpty()) {
                                netBody.picUrls = gson.toJson(Collections.singletonList(paths.get(0)));
                                if(paths.size() >= 2)
                                    netBody.videoUrl = paths.get(1);
                            } else if("image".equals(newsType)){
                                netBody.picUrls = gson.toJson(paths);
                            }
                            netBody.content = content;

                            return ApiRequests.postNews(netBody);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RetrofitResult<NewsItemBean>>() {
                        @Override
                        public void onNext(RetrofitResult<NewsItemBean> result) {
                            handleResult(result);
                        }

                        @Override
                        public void onCompleted() {
                            publishView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure in the token request, any upload or the post ends here
                            // with the same onUploadFail callback.
                            publishView.hideLoading();
                            publishView.onUploadFail();
                        }



                        public void handleResult(RetrofitResult<NewsItemBean> result) {
                            // A null result counts as a failed upload; otherwise its data, which
                            // may itself be null, goes to onPublishSuccess.
                            if(result == null) publishView.onUploadFail();
                            else publishView.onPublishSuccess(result.getData());
                        }

                    });

            subscriptions.add(s);
        });
    }

    /**
     * Requests an SMS code for the phone and passes the returned VerifyCodeBean to the view.
     */
    public void sendVerifyCode(String phone) {
        withView(verifyView -> {
            verifyView.showLoading();

            NetBody netBody = new NetBody();
            netBody.phone = phone;

            // No schedulers are set here, so the callbacks run on whatever thread getSmsCode emits
            // on.
            Subscription s = ApiRequests.getSmsCode(netBody)
                    .subscribe(new Subscriber<RetrofitResult<VerifyCodeBean>>() {
                        @Override
                        public void onCompleted() {
                            verifyView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors only hide loading; the view gets no failure callback.
                            verifyView.hideLoading();
                        }

                        @Override
                        public void onNext(RetrofitResult<VerifyCodeBean> verifyCodeBeanRetrofitResult) {
                            handleResult(verifyCodeBeanRetrofitResult);
                        }



                        public void handleResult(RetrofitResult<VerifyCodeBean> result) {
                            verifyView.onVerifyCodeReceived(result.getData());
                        }
                    });

            subscriptions.add(s);
        });
    }

    /**
     * Binds the phone using the SMS code and passes the returned UserBean to saveUser; a failure
     * only hides loading.
     */
    public void register(String phone, String code) {
        withView(phoneView -> {
            phoneView.showLoading();

            NetBody netBody = new NetBody();
            netBody.phone = phone;
            netBody.SMSCode = code;


            Subscription s = ApiRequests.bindPhone(netBody).subscribe(new Subscriber<RetrofitResult<UserBean>>() {

                @Override
                public void onCompleted() {
                    phoneView.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    phoneView.hideLoading();
                }

                @Override
                public void onNext(RetrofitResult<UserBean> userBeanRetrofitResult) {
                    handleResult(userBeanRetrofitResult);
                }


                public void handleResult(RetrofitResult<UserBean> result) {
                    phoneView.saveUser(result.getData());
                }
            });

            subscriptions.add(s);
        });
    }
}
