/*
 * Exposes one static method per backend endpoint, each returning an RxJava Observable of that
 * endpoint's RetrofitResult. Every method takes the same three steps: it asks the RetrofitClient
 * singleton for a Retrofit on baseUrl, creates the ApiService proxy and calls the matching method
 * with the caller's NetBody, then passes the observable through handleResult. The offline check,
 * thread switching and result-code test all live in handleResult. Adding an endpoint therefore
 * takes an ApiService method and a wrapper of this same shape.
 */
package com.zalmelio.connotations.net.retrofit;

import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.bean.ClickGoodBean;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.FavoriteOrFollowBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.SysConfigBean;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.VerifyCodeBean;
import com.zalmelio.connotations.android.message.bean.NoReadMessageBean;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.android.publish.bean.UploadBean;
import com.zalmelio.connotations.net.requestBody.NetBody;

import java.util.List;

import rx.Observable;

public class ApiRequests {
    /** The backend; the system property "api.baseUrl" points the app at another one. */
    public static String baseUrl = System.getProperty("api.baseUrl", "https://api.service.example/api/dz/v1/user/");

    /**
     * A new Retrofit and ApiService proxy are built on every call from the shared OkHttpClient, so
     * a change to baseUrl takes effect on the next call. Nothing is sent until the returned
     * Observable is subscribed.
     */
    public static Observable<RetrofitResult<UploadBean>> getUploadTokenInfo(NetBody netBody) {
        Observable<RetrofitResult<UploadBean>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .getUploadTokenInfo(netBody);
        // handleResult adds the offline check, io and main-thread scheduling and the resCode test;
        // returning the raw observable would skip all three.
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * ApiService gives this an absolute path, so Retrofit keeps only the scheme and host of
     * baseUrl. With the default baseUrl the final path equals the relative form.
     */
    public static Observable<RetrofitResult<UserBean>> registerUser(NetBody netBody) {
        Observable<RetrofitResult<UserBean>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .registerUser(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * Also an absolute path: if baseUrl points at a server with another path prefix, this call
     * still goes to the fixed user path on that host.
     */
    public static Observable<RetrofitResult<UserBean>> postUserInfo(NetBody netBody) {
        Observable<RetrofitResult<UserBean>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .postUserInfo(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * Emits a single FollowBean, while getFollowList and getFollowMeList below emit lists of the
     * same type.
     */
    public static Observable<RetrofitResult<FollowBean>> postFollow(NetBody netBody) {
        Observable<RetrofitResult<FollowBean>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .postFollow(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * The created item comes back as a NewsItemBean, the type searchNews, getRecommendNews and
     * getMyNews return in lists.
     */
    public static Observable<RetrofitResult<NewsItemBean>> postNews(NetBody netBody) {
        Observable<RetrofitResult<NewsItemBean>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .postNews(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * Uses a relative path, appended after baseUrl's trailing slash; the reply comes back as a
     * CommentItemBean like the items of getNewsReplies.
     */
    public static Observable<RetrofitResult<CommentItemBean>> postNewsReply(NetBody netBody) {
        Observable<RetrofitResult<CommentItemBean>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .postNewsReply(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * Every NetBody carries page and size, 1 and 10 unless the caller changes them, so list calls
     * like this one always send paging values.
     */
    public static Observable<RetrofitResult<List<FollowBean>>> getFollowList(NetBody netBody) {
        Observable<RetrofitResult<List<FollowBean>>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .getFollowList(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * Differs from getFollowList only in the ApiService path it calls.
     */
    public static Observable<RetrofitResult<List<FollowBean>>> getFollowMeList(NetBody netBody) {
        Observable<RetrofitResult<List<FollowBean>>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .getFollowMeList(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * An empty result list still counts as success while resCode is "0"; only a non-"0" code
     * reaches onError.
     */
    public static Observable<RetrofitResult<List<TopicBean>>> searchTopic(NetBody netBody) {
        Observable<RetrofitResult<List<TopicBean>>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .searchTopic(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * One of the absolute-path endpoints, like registerUser.
     */
    public static Observable<RetrofitResult<List<NewsItemBean>>> searchNews(NetBody netBody) {
        Observable<RetrofitResult<List<NewsItemBean>>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .searchNews(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * Emits UserBean items, the same item type as getClickGoodUsers.
     */
    public static Observable<RetrofitResult<List<UserBean>>> searchUser(NetBody netBody) {
        Observable<RetrofitResult<List<UserBean>>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .searchUser(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * The NetBody passed in keeps the ts and sign set when it was constructed, so reusing one body
     * repeats those values.
     */
    public static Observable<RetrofitResult<ClickGoodBean>> postClickGood(NetBody netBody) {
        Observable<RetrofitResult<ClickGoodBean>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .postClickGood(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * When there is no network, subscribers get a RetrofitException with state code "100" and no
     * request is made.
     */
    public static Observable<RetrofitResult<List<UserBean>>> getClickGoodUsers(NetBody netBody) {
        Observable<RetrofitResult<List<UserBean>>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .getClickGoodUsers(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * The body's userId comes from the stored user bean at construction; if that lookup failed it
     * is null and Gson leaves it out.
     */
    public static Observable<RetrofitResult<UserBean>> login(NetBody netBody) {
        Observable<RetrofitResult<UserBean>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .login(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    public static Observable<RetrofitResult<UserBean>> thirdLogin(NetBody netBody) {
        Observable<RetrofitResult<UserBean>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .thirdLogin(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * Results are delivered on the Android main thread, so subscribers can touch views directly.
     */
    public static Observable<RetrofitResult<List<TopicBean>>> getTopicList(NetBody netBody) {
        Observable<RetrofitResult<List<TopicBean>>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .getTopicList(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * Emits the unread list, while postReadMessage below returns a single NoReadMessageBean.
     */
    public static Observable<RetrofitResult<List<NoReadMessageBean>>> getNoReadMessages(NetBody netBody) {
        Observable<RetrofitResult<List<NoReadMessageBean>>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .getNoReadMessages(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * Connect and read timeouts are 10 seconds each, set by createRetrofit through buildRetrofit.
     */
    public static Observable<RetrofitResult<List<NewsItemBean>>> getRecommendNews(NetBody netBody) {
        Observable<RetrofitResult<List<NewsItemBean>>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .getRecommendNews(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * A server error code arrives as a RetrofitException that holds resCode and resMsg, delivered
     * through Observable.error rather than thrown.
     */
    public static Observable<RetrofitResult<List<CommentItemBean>>> getNewsReplies(NetBody netBody) {
        Observable<RetrofitResult<List<CommentItemBean>>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .getNewsReplies(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * Unsubscribing also happens on the io scheduler, as set in handleResult.
     */
    public static Observable<RetrofitResult<UserBean>> getUserInfo(NetBody netBody) {
        Observable<RetrofitResult<UserBean>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .getUserInfo(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    public static Observable<RetrofitResult<NoReadMessageBean>> postReadMessage(NetBody netBody) {
        Observable<RetrofitResult<NoReadMessageBean>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .postReadMessage(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }
    /**
     * Favorites come back as CollectBean items, the same type getMyNewsReplies uses.
     */
    public static Observable<RetrofitResult<List<CollectBean>>> getFavorites(NetBody netBody) {
        Observable<RetrofitResult<List<CollectBean>>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .getFavorites(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * The result type is Object, so subscribers receive whatever structure Gson builds for the
     * payload.
     */
    public static Observable<RetrofitResult<Object>> postFavorites(NetBody netBody) {
        Observable<RetrofitResult<Object>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .postFavorites(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * Returns a FavoriteOrFollowBean rather than a NewsItemBean.
     */
    public static Observable<RetrofitResult<FavoriteOrFollowBean>> getNewsDetail(NetBody netBody) {
        Observable<RetrofitResult<FavoriteOrFollowBean>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .getNewsDetail(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    public static Observable<RetrofitResult<List<NewsItemBean>>> getMyNews(NetBody netBody) {
        Observable<RetrofitResult<List<NewsItemBean>>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .getMyNews(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    public static Observable<RetrofitResult<List<CollectBean>>> getMyNewsReplies(NetBody netBody) {
        Observable<RetrofitResult<List<CollectBean>>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .getMyNewsReplies(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * handleResult's type parameter is inferred here as SysConfigBean, so no cast is needed
     * downstream.
     */
    public static Observable<RetrofitResult<SysConfigBean>> getSysConfig(NetBody netBody) {
        Observable<RetrofitResult<SysConfigBean>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .getSysConfig(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * This call and deleteMyNews both type their payload as String.
     */
    public static Observable<RetrofitResult<String>> deleteMyNewsReply(NetBody netBody) {
        Observable<RetrofitResult<String>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .deleteMyNewsReply(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    public static Observable<RetrofitResult<String>> deleteMyNews(NetBody netBody) {
        Observable<RetrofitResult<String>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .deleteMyNews(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    /**
     * Like every wrapper, it fails with state code "100" before sending when the device is
     * offline.
     */
    public static Observable<RetrofitResult<VerifyCodeBean>> getSmsCode(NetBody netBody) {
        Observable<RetrofitResult<VerifyCodeBean>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .getSmsCode(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

    public static Observable<RetrofitResult<UserBean>> bindPhone(NetBody netBody) {
        Observable<RetrofitResult<UserBean>>  observable = RetrofitClient.getInstance().createRetrofit(baseUrl)
                .create(ApiService.class)
                .bindPhone(netBody);
        return RetrofitClient.getInstance().handleResult(observable);
    }

}
