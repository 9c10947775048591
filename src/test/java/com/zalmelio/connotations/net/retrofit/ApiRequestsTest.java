/*
 * Runs ApiRequests end to end against the BackendServer from Host.backend: registration and login,
 * the feed and search, replies, likes and follows with their unread messages and push text, and a
 * file upload. setUp calls Host.answerOnCallingThread so each Observable can be awaited with
 * toBlocking; tearDown resets the RxAndroid hooks and main-thread scheduler and then shuts the
 * backend down. register saves each new user into AppConfiguration, and the tests rely on that
 * saved user being the one later requests act for.
 */
package com.zalmelio.connotations.net.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.message.bean.NoReadMessageBean;
import com.zalmelio.connotations.android.publish.bean.UploadBean;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.network.OssUploader;
import com.zalmelio.connotations.network.WebSocketManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import server.backend.BackendServer;

/** The app's requests against the backend replacement, through ApiRequests as the screens call it. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
        Host.answerOnCallingThread();
    }

    @After
    public void tearDown() throws Exception {
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        backend.shutdown();
    }

    /**
     * Blocks for exactly one result and unwraps its data; single() throws if the stream is empty
     * or emits more than one item, and a RetrofitException from the request reaches the test.
     */
    private static <T> T data(Observable<RetrofitResult<T>> request) {
        return request.toBlocking().single().getData();
    }

    /**
     * Returns the failure as the state code and message joined by a space, such as "11 " followed
     * by the message; a request that succeeds fails the test.
     */
    private static String errorOf(Observable<?> request) {
        try {
            request.toBlocking().single();
        } catch (RetrofitException e) {
            return e.getStateCode() + " " + e.getMsg();
        }
        fail("the request did not fail");
        return null;
    }

    private static NetBody body() {
        NetBody body = new NetBody();
        // Each request builds a fresh body at page 0, so fields set for one request never carry
        // over to the next.
        body.page = 0;
        return body;
    }

    private static UserBean register(String account) {
        NetBody body = body();
        body.userAccount = account;
        body.password = "secret1";
        UserBean user = data(ApiRequests.registerUser(body));
        AppConfiguration.getInstance().setUserBean(user).save();
        return user;
    }

    private static NewsItemBean post(String content) {
        NetBody body = body();
        body.newsType = "text";
        body.topic = "cats";
        body.content = content;
        return data(ApiRequests.postNews(body));
    }

    @Test
    public void registerThenLogInAndAWrongPasswordIsRefused() {
        UserBean alice = register("alice");
        NetBody login = body();
        login.userAccount = "alice";
        login.password = "secret1";
        // Logging in with the same account and password gives back the user id that registration
        // returned.
        assertEquals(alice.getUserId(), data(ApiRequests.login(login)).getUserId());

        login.password = "wrong";
        // A wrong password must end in a RetrofitException rather than a user; the wording of the
        // error is not pinned down.
        assertTrue(errorOf(ApiRequests.login(login)).length() > 2);
    }

    @Test
    public void aPostShowsInTheFeedAndInSearch() {
        register("alice");
        NewsItemBean news = post("a cat on the roof");

        NetBody feed = body();
        // With newsType empty, the post just made comes first in the recommended feed.
        feed.newsType = "";
        List<NewsItemBean> items = data(ApiRequests.getRecommendNews(feed));
        assertEquals(news.getNewsId(), items.get(0).getNewsId());

        NetBody search = body();
        search.key = "roof";
        // Search finds the post by a word inside its content, here "roof".
        assertEquals("a cat on the roof", data(ApiRequests.searchNews(search)).get(0).getContents());
    }

    /**
     * Collects each String posted on the default EventBus; the blocking queue lets the test thread
     * wait for a text that may arrive on another thread.
     */
    public static class PushReceiver {
        final BlockingQueue<String> texts = new LinkedBlockingQueue<>();

        @Subscribe
        public void onText(String text) {
            texts.add(text);
        }
    }

    @Test
    public void replyLikeAndFollowReachTheAuthorsMessagesAndItsPushChannel() throws Exception {
        UserBean alice = register("alice");
        NewsItemBean news = post("my first post");
        PushReceiver receiver = new PushReceiver();
        EventBus.getDefault().register(receiver);
        // Alice opens her push channel, and the sleep gives the socket time to connect before bob
        // acts, so no push goes out before she is listening.
        WebSocketManager.getInstance().connect(alice.getWebsocketPath());
        Thread.sleep(500);

        // Registering bob also saves him as the current user, so the reply, like and follow below
        // come from bob.
        register("bob");
        NetBody reply = body();
        reply.newsId = news.getNewsId();
        reply.newsReplyType = "news";
        reply.content = "nice";
        CommentItemBean comment = data(ApiRequests.postNewsReply(reply));
        assertEquals("nice", comment.getContents());
        NetBody like = body();
        like.newsId = news.getNewsId();
        like.clickGood = "1";
        data(ApiRequests.postClickGood(like));
        // A second like on the same post is refused, with a state code starting with 11.
        assertTrue(errorOf(ApiRequests.postClickGood(like)).startsWith("11"));
        NetBody follow = body();
        follow.followedId = alice.getUserId();
        follow.followType = "user";
        follow.follow = "1";
        data(ApiRequests.postFollow(follow));

        // At least one push text must arrive within 5 s; poll returns null when that time runs
        // out.
        assertTrue(receiver.texts.poll(5, TimeUnit.SECONDS) != null);
        EventBus.getDefault().unregister(receiver);

        // Alice is saved again so the unread messages read are hers; each of the three types must
        // hold exactly one, from bob's reply, like and follow.
        AppConfiguration.getInstance().setUserBean(alice).save();
        for (String type : new String[]{"reply_news", "good", "follow"}) {
            NetBody messages = body();
            messages.messageType = type;
            List<NoReadMessageBean> list = data(ApiRequests.getNoReadMessages(messages));
            assertEquals(type, 1, list.size());
        }
    }

    @Test
    public void anUploadedFileIsServedBack() throws Exception {
        register("alice");
        // The upload info supplies the token URL, endpoint, bucket and directory; initialize must
        // run before uploadFile.
        UploadBean upload = data(ApiRequests.getUploadTokenInfo(body()));
        OssUploader uploader = OssUploader.getInstance(RuntimeEnvironment.getApplication());
        uploader.initialize(upload.getGetTokenUrl(), upload.getEndpoint(), upload.getBucketName());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cat.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3, 4});
        }

        String url = uploader.uploadFile(upload.getFileDir(), picture.getPath());

        String key = url.substring(url.indexOf('/', "https://".length()) + 1);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(backend.root() + key).build()).execute()) {
            assertEquals(4, response.body().bytes().length);
        }
    }
}
