/*
 * A Retrofit interface declaring each backend call as a POST, with a NetBody as the JSON body and
 * the response parsed by Gson into a RetrofitResult of the stated type, wrapped in an RxJava
 * Observable. Paths without a leading slash are appended to the base URL; paths starting with a
 * slash replace its path and keep only its host. ApiRequests creates a proxy of this interface for
 * every call.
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

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {

    /**
     * The Observable return type works only because buildRetrofit registers the RxJava call
     * adapter, and the Gson converter handles both body and response.
     */
    @POST("get_sysconfig")
    Observable<RetrofitResult<SysConfigBean>> getSysConfig(@Body NetBody netBody);

    @POST("delete_my_news_reply")
    Observable<RetrofitResult<String>> deleteMyNewsReply(@Body NetBody netBody);

    @POST("delete_my_news")
    Observable<RetrofitResult<String>> deleteMyNews(@Body NetBody netBody);

    @POST("get_sms_code")
    Observable<RetrofitResult<VerifyCodeBean>> getSmsCode(@Body NetBody netBody);

    /**
     * The path binding_phone differs from the method name bindPhone; the path string, not the
     * method name, decides the endpoint.
     */
    @POST("binding_phone")
    Observable<RetrofitResult<UserBean>> bindPhone(@Body NetBody netBody);

    @POST("get_upload_token_info")
    Observable<RetrofitResult<UploadBean>> getUploadTokenInfo(@Body NetBody netBody);

    /**
     * The leading slash makes Retrofit drop baseUrl's path and use this one on baseUrl's host, as
     * the next three and search_news do.
     */
    @POST("/api/dz/v1/user/register")
    Observable<RetrofitResult<UserBean>> registerUser(@Body NetBody netBody);

    @POST("/api/dz/v1/user/post_user_info")
    Observable<RetrofitResult<UserBean>> postUserInfo(@Body NetBody netBody);

    @POST("/api/dz/v1/user/post_follow")
    Observable<RetrofitResult<FollowBean>> postFollow(@Body NetBody netBody);

    @POST("/api/dz/v1/user/post_news")
    Observable<RetrofitResult<NewsItemBean>> postNews(@Body NetBody netBody);

    /**
     * No leading slash, so the path is appended after baseUrl.
     */
    @POST("post_news_reply")
    Observable<RetrofitResult<CommentItemBean>> postNewsReply(@Body NetBody netBody);

    /**
     * get_follow and get_follow_me share request and result types; only the path tells them apart.
     */
    @POST("get_follow")
    Observable<RetrofitResult<List<FollowBean>>> getFollowList(@Body NetBody netBody);

    @POST("get_follow_me")
    Observable<RetrofitResult<List<FollowBean>>> getFollowMeList(@Body NetBody netBody);

    @POST("search_topic")
    Observable<RetrofitResult<List<TopicBean>>> searchTopic(@Body NetBody netBody);

    @POST("/api/dz/v1/user/search_news")
    Observable<RetrofitResult<List<NewsItemBean>>> searchNews(@Body NetBody netBody);

    @POST("search_user")
    Observable<RetrofitResult<List<UserBean>>> searchUser(@Body NetBody netBody);

    @POST("post_click_good")
    Observable<RetrofitResult<ClickGoodBean>> postClickGood(@Body NetBody netBody);

    @POST("get_click_good_users")
    Observable<RetrofitResult<List<UserBean>>> getClickGoodUsers(@Body NetBody netBody);

    /**
     * login, third_login, register, binding_phone, post_user_info and get_user_info each yield a
     * single UserBean.
     */
    @POST("login")
    Observable<RetrofitResult<UserBean>> login(@Body NetBody netBody);

    @POST("third_login")
    Observable<RetrofitResult<UserBean>> thirdLogin(@Body NetBody netBody);

    @POST("get_topic")
    Observable<RetrofitResult<List<TopicBean>>> getTopicList(@Body NetBody netBody);

    @POST("get_no_read_message")
    Observable<RetrofitResult<List<NoReadMessageBean>>> getNoReadMessages(@Body NetBody netBody);

    @POST("get_recommend_news")
    Observable<RetrofitResult<List<NewsItemBean>>> getRecommendNews(@Body NetBody netBody);

    @POST("get_news_reply")
    Observable<RetrofitResult<List<CommentItemBean>>> getNewsReplies(@Body NetBody netBody);

    @POST("get_user_info")
    Observable<RetrofitResult<UserBean>> getUserInfo(@Body NetBody netBody);

    @POST("post_read_message")
    Observable<RetrofitResult<NoReadMessageBean>> postReadMessage(@Body NetBody netBody);

    @POST("get_favorites")
    Observable<RetrofitResult<List<CollectBean>>> getFavorites(@Body NetBody netBody);

    /**
     * With an Object result Gson uses its default mapping: JSON objects become maps and numbers
     * become Double.
     */
    @POST("post_favorites")
    Observable<RetrofitResult<Object>> postFavorites(@Body NetBody netBody);

    /**
     * Details arrive as FavoriteOrFollowBean, not NewsItemBean.
     */
    @POST("get_news_detail")
    Observable<RetrofitResult<FavoriteOrFollowBean>> getNewsDetail(@Body NetBody netBody);

    @POST("get_my_news")
    Observable<RetrofitResult<List<NewsItemBean>>> getMyNews(@Body NetBody netBody);

    /**
     * The user's replies are typed as CollectBean, the same as get_favorites.
     */
    @POST("get_my_news_reply")
    Observable<RetrofitResult<List<CollectBean>>> getMyNewsReplies(@Body NetBody netBody);
}
