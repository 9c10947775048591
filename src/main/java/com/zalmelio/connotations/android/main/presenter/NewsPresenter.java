/*
 * Drives a CommentView through network calls for one news item. It loads comments after the item's
 * favorite and follow state, and posts replies with uploaded images or video. It also toggles
 * favorite, follow and like state, and requests SMS codes and phone binding. Each public method
 * wraps its work in withView and builds a NetBody holding only the fields its endpoint needs. It
 * then subscribes to an ApiRequests observable and adds the Subscription to the inherited
 * subscriptions collection. Only loadComments and publishNews set schedulers here; the other
 * methods subscribe to the observables as ApiRequests returns them.
 */
package com.zalmelio.connotations.android.main.presenter;

import android.content.Context;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.base.BasePresenter;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.bean.ClickGoodBean;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.FavoriteOrFollowBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.VerifyCodeBean;
import com.zalmelio.connotations.android.main.contract.CommentView;
import com.zalmelio.connotations.android.publish.bean.UploadBean;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.zalmelio.connotations.net.retrofit.RetrofitException;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.network.OssUploader;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NewsPresenter extends BasePresenter<CommentView> {
    /**
     * Assigned from outside this class. It is used for toasts and to obtain the uploader.
     */
    Context context;
    /**
     * Reassigned from OssUploader.getInstance(context) on every publishNews call.
     */
    private OssUploader uploadHelper;

    /**
     * Makes two requests in sequence with the same body: the news detail first, then one page of
     * replies.
     */
    public void loadComments(final String newsId, final String newsReplyType, final int page) {
        withView(view -> {
            final NetBody body = new NetBody();
            body.newsId = newsId;
            body.page = page;
            body.newsReplyType = newsReplyType;
            Subscription subscription = ApiRequests.getNewsDetail(body)
                    .flatMap(new Func1<RetrofitResult<FavoriteOrFollowBean>, Observable<RetrofitResult<List<CommentItemBean>>>>() {
                        @Override
                        public Observable<RetrofitResult<List<CommentItemBean>>> call(RetrofitResult<FavoriteOrFollowBean> result) {
                            // A null detail result skips the favorite/follow callback, but replies
                            // are still fetched. This view call comes before observeOn, so this
                            // chain does not move it to the main thread.
                            if (result != null) {
                                view.onFavoriteOrFollowResult(result.getData());
                            }

                            return ApiRequests.getNewsReplies(body);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RetrofitResult<List<CommentItemBean>>>() {
                        @Override
                        public void onNext(RetrofitResult<List<CommentItemBean>> result) {
                            handleComments(result);
                        }

                        @Override
                        public void onCompleted() {
                            // hideLoading runs on both completion and error, so the loading state
                            // ends either way.
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                            // Only a RetrofitException with state code "14" shows a toast and the
                            // error message. Any other failure just hides loading.
                            if (e instanceof RetrofitException) {
                                /*原帖已被删除*/
                                if ("14".equals(((RetrofitException) e).getStateCode())) {
                                    Toast.makeText(context, "原帖已被删除", Toast.LENGTH_SHORT).show();
                                    view.showError("原帖已被删除");
                                }
                            }
                        }

                        public void handleComments(RetrofitResult<List<CommentItemBean>> result) {
                            view.onCommentsLoaded(result);
                        }
                    });
            subscriptions.add(subscription);
        });
    }

    /**
     * Chains four steps: fetch upload token info, initialize the uploader if needed, upload every
     * file, and post the reply with the resulting URLs. A failure at any step goes to onError.
     */
    public void publishNews(final String newsType, final String content,
                            final List<String> files, final String newsId, final String newsReplyType) {
        withView(view -> {
            view.showLoading();
            final NetBody body = new NetBody();
            body.newsType = newsType;
            body.content = content;
            body.newsId = newsId;
            body.newsReplyType = newsReplyType;

            Subscription subscription = ApiRequests.getUploadTokenInfo(body)
                    .flatMap(new Func1<RetrofitResult<UploadBean>, Observable<List<String>>>() {
                        @Override
                        public Observable<List<String>> call(final RetrofitResult<UploadBean> result) {
                            uploadHelper = OssUploader.getInstance(context);
                            final UploadBean data = result.getData();
                            // Initialization happens only once per uploader. After isInitialized
                            // is true, endpoint and bucket values from later token responses are
                            // ignored.
                            if (!uploadHelper.isInitialized()) {
                                uploadHelper.initialize(data.getGetTokenUrl(), data.getEndpoint(), data.getBucketName());
                            }
                            return Observable.create(new Observable.OnSubscribe<List<String>>() {
                                @Override
                                public void call(Subscriber<? super List<String>> subscriber) {
                                    // Upload from the last file to the first, inserting at the front to keep the original order
                                    List<String> urls = new ArrayList<String>();
                                    try {
                                        // Example: files [a, b, c] upload c first, giving [C],
                                        // then b giving [B, C], then a giving [A, B, C]. An empty
                                        // files list emits an empty list.
                                        for (int i = files.size() - 1; i >= 0; i--) {
                                            String file = files.get(i);
                                            urls.add(0, uploadHelper.uploadFile(data.getFileDir(), file));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        subscriber.onError(e);
                                        return;
                                    }
                                    subscriber.onNext(urls);
                                    subscriber.onCompleted();
                                }
                            }).subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io());
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .flatMap(new Func1<List<String>, Observable<RetrofitResult<CommentItemBean>>>() {
                        @Override
                        public Observable<RetrofitResult<CommentItemBean>> call(List<String> urls) {
                            Gson gson = new Gson();
                            // For "video", the first URL goes into picUrls as a one-element JSON
                            // array and the second, if there is one, becomes videoUrl; any further
                            // URLs are ignored. "image" sends every URL as a JSON array. Other
                            // types set neither field.
                            if ("video".equals(newsType) && !urls.isEmpty()) {
                                body.picUrls = gson.toJson(Collections.singletonList(urls.get(0)));
                                if (urls.size() > 1) {
                                    body.videoUrl = urls.get(1);
                                }
                            } else if ("image".equals(newsType)) {
                                body.picUrls = gson.toJson(urls);
                            }
                            // body is the same object built at the start, so newsId, content and
                            // the other fields set earlier are sent with the URLs.
                            return ApiRequests.postNewsReply(body);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RetrofitResult<CommentItemBean>>() {
                        @Override
                        public void onNext(RetrofitResult<CommentItemBean> result) {
                            handleResult(result);
                        }

                        @Override
                        public void onCompleted() {
                            view.hideLoading();
                        }

                        // A failed publish only hides loading and calls onFinish2. The view gets
                        // no comment result.
                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                            view.onFinish2();
                        }

                        // showContent runs before the new comment is handed to the view.
                        public void handleResult(RetrofitResult<CommentItemBean> result) {
                            view.showContent();
                            view.onCommentResult(result.getData());
                        }
                    });
            subscriptions.add(subscription);
        });
    }

    /**
     * No schedulers are set in this chain, so its threading is whatever postFavorites provides.
     */
    public void setFavorite(final String newsId, final String newsReplyType,
                            final String favorite, final String favoriteId) {
        withView(view -> {
            view.showLoading();
            final NetBody body = new NetBody();
            body.newsId = newsId;
            body.newsReplyType = newsReplyType;
            body.favorite = favorite;
            body.favoriteId = favoriteId;
            Subscription subscription = ApiRequests.postFavorites(body)
                    .subscribe(new Subscriber<RetrofitResult<Object>>() {
                        @Override
                        public void onNext(RetrofitResult<Object> result) {
                            handleFavorite(result);
                        }

                        @Override
                        public void onCompleted() {
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                            // view.setLoading receives false on error and true when a result
                            // arrives.
                            view.setLoading(false);
                        }

                        public void handleFavorite(RetrofitResult<Object> result) {
                            view.setLoading(true);
                        }
                    });
            subscriptions.add(subscription);
        });
    }

    /**
     * Any error hides loading. A RetrofitException with state code "18" toasts the server's own
     * message and returns. Every other error shows the fixed failure toast.
     */
    public void follow(final String followedId, final String followType,
                       final String follow, final String followId) {
        withView(view -> {
            view.showLoading();
            final NetBody body = new NetBody();
            body.followedId = followedId;
            body.followType = followType;
            body.follow = follow;
            body.followId = followId;

            Subscription subscription = ApiRequests.postFollow(body)
                    .subscribe(new Subscriber<RetrofitResult<FollowBean>>() {
                        @Override
                        public void onNext(RetrofitResult<FollowBean> result) {
                            handleFollow(result);
                        }

                        @Override
                        public void onCompleted() {
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                            if (e instanceof RetrofitException) {
                                RetrofitException exception = ((RetrofitException) e);
                                if ("18".equals(exception.getStateCode())) {
                                    Toast.makeText(context, exception.getMsg(), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            Toast.makeText(context, "关注失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        }

                        public void handleFollow(RetrofitResult<FollowBean> result) {
                            view.onFollowResult(result.getData());
                        }
                    });
            subscriptions.add(subscription);
        });
    }

    /**
     * Sends a like or unlike without showing loading. The view's setEmpty gets true only when the
     * response code is "0".
     */
    public void clickGood(final String newsId, final String newsReplyType, final String good) {
        withView(view -> {
            NetBody body = new NetBody();
            // userId is assigned first, so if reading it throws, the other fields stay unassigned.
            // The exception is printed and the request is still sent.
            try {
                body.userId = AppConfiguration.getInstance().getUserBean().getUserId();
                body.newsReplyType = newsReplyType;
                body.newsId = newsId;
                body.clickGood = good;
            } catch (Exception e) {
                e.printStackTrace();
            }
            Subscription subscription = ApiRequests.postClickGood(body)
                    .subscribe(new Subscriber<RetrofitResult<ClickGoodBean>>() {
                        @Override
                        public void onNext(RetrofitResult<ClickGoodBean> result) {
                            handleGood(result);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport error is reported to the view the same way as a non-"0"
                            // response code.
                            view.setEmpty(false);
                        }

                        public void handleGood(RetrofitResult<ClickGoodBean> result) {
                            String resCode = result.getResCode();
                            if("0".equals(resCode)){
                                view.setEmpty(true);
                            }else{
                                view.setEmpty(false);
                            }
                        }
                    });
            subscriptions.add(subscription);
        });
    }

    /**
     * Requests an SMS code for the phone and passes the returned data to onVerifyCodeResult. On
     * error, loading is only hidden.
     */
    public void sendSmsCode(final String phone) {
        withView(view -> {
            view.showLoading();
            NetBody body = new NetBody();
            body.phone = phone;
            Subscription subscription = ApiRequests.getSmsCode(body)
                    .subscribe(new Subscriber<RetrofitResult<VerifyCodeBean>>() {
                        @Override
                        public void onNext(RetrofitResult<VerifyCodeBean> result) {
                            handleCode(result);
                        }

                        @Override
                        public void onCompleted() {
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                        }

                        public void handleCode(RetrofitResult<VerifyCodeBean> result) {
                            view.onVerifyCodeResult(result.getData());
                        }
                    });
            subscriptions.add(subscription);
        });
    }

    /**
     * Sends the phone and SMS code to bindPhone and passes the returned user data to onUserResult.
     * On error, loading is only hidden.
     */
    public void login(final String phone, final String sms) {
        withView(view -> {
            view.showLoading();
            NetBody body = new NetBody();
            body.phone = phone;
            body.SMSCode = sms;
            Subscription subscription = ApiRequests.bindPhone(body)
                    .subscribe(new Subscriber<RetrofitResult<UserBean>>() {
                        @Override
                        public void onNext(RetrofitResult<UserBean> result) {
                            handleLogin(result);
                        }

                        @Override
                        public void onCompleted() {
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();

                        }

                        public void handleLogin(RetrofitResult<UserBean> result) {
                            view.onUserResult(result.getData());
                        }
                    });
            subscriptions.add(subscription);
        });
    }
}
