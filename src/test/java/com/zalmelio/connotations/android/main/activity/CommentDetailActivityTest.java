/*
 * Robolectric tests of CommentDetailActivity against a BackendServer that Host starts for each
 * test. They cover text, picture and video posts and the paging of their comments by a drag on the
 * swipe layout. They also cover likes, follow, favourite and share, comments with pictures or a
 * video, the phone binding a first comment asks for, reply threads, favourites and deleted posts.
 * Static helpers call the backend through ApiRequests with hand-filled NetBody values, to seed
 * data and to read back what the screen sent. A plain Activity is the caller: a static start
 * method records an intent on it, and started() builds the screen from the next recorded intent.
 */
package com.zalmelio.connotations.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.FavoriteOrFollowBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.adapter.CommentAdapter;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.media.player.PlayerManager;
import com.zalmelio.connotations.dialog.PublishPopupDialog;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import server.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {
    /**
     * Replaced for each test and shut down in tearDown; its root() is the base of the URLs the
     * posts and files point at.
     */
    private BackendServer backend;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit deletes this folder after each test, so the pictures written by picture() do not
     * outlive it.
     */
    @Rule
    public final TemporaryFolder phone = new TemporaryFolder();
    /** The screen that starts the one under test. */
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
        // Set up through its whole lifecycle so it can start activities; its shadow records the
        // intents the start methods send.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /**
     * The tests also reply to a reply's newsId, which is how a comment gets its own thread.
     */
    static CommentItemBean reply(String newsId, String content) {
        NetBody body = new NetBody();
        body.newsId = newsId;
        body.content = content;
        return Host.data(() -> ApiRequests.postNewsReply(body));
    }

    /**
     * The tests read the like count and the follow and favourite flags from this detail, for posts
     * and replies alike.
     */
    static FavoriteOrFollowBean detail(String newsId) {
        NetBody body = new NetBody();
        body.newsId = newsId;
        return Host.data(() -> ApiRequests.getNewsDetail(body));
    }

    /** Saves the post as a favourite of the user logged in and returns that favourite. */
    static CollectBean favourite(String newsId) {
        NetBody body = new NetBody();
        body.newsId = newsId;
        body.favorite = "1";
        Host.data(() -> ApiRequests.postFavorites(body));
        NetBody mine = new NetBody();
        mine.page = 0;
        // Returns the first entry of page 0, which is the new favourite here because each test
        // calls this once, on a fresh backend.
        return Host.data(() -> ApiRequests.getFavorites(mine)).get(0);
    }

    static List<CommentItemBean> replies(String newsId) {
        NetBody body = new NetBody();
        body.newsId = newsId;
        body.page = 0;
        // A page of 100 holds every reply the tests make (at most 13), so size() gives the full
        // count.
        body.size = 100;
        return Host.data(() -> ApiRequests.getNewsReplies(body));
    }

    /** The screen as the entry just called starts it. */
    CommentDetailActivity started() {
        // Pops the next intent started from caller, so each start call must be followed by exactly
        // one call here.
        return Robolectric.buildActivity(CommentDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    static RecyclerView comments(CommentDetailActivity activity) {
        return activity.findViewById(R.id.fragment_comment_recycler);
    }

    /**
     * Idling the main looper after the scroll lets the RecyclerView lay out and bind the row, so
     * its view holder can be found.
     */
    static View row(CommentDetailActivity activity, int position) {
        comments(activity).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return comments(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aTextPostsDetailPagesCommentsTakesLikesFollowFavouriteShareAndACommentAfterBindingAPhone() throws Exception {
        // Alice writes the post, bob the 12 replies, and carol views, so carol's like, follow and
        // favourite act on others' content.
        Host.logIn("alice");
        NewsItemBean post = Host.post("text", "hello", "");
        Host.logIn("bob");
        for (int i = 1; i <= 12; i++) reply(post.getNewsId(), "reply " + i);
        Host.logIn("carol");
        CommentDetailActivity.startWithNewsItem(caller, post);
        CommentDetailActivity activity = started();
        // The counts trace as the post's own row plus a first page of 10 replies, giving 11, then
        // all 12 replies after loading, giving 13.
        Host.waitUntil(() -> comments(activity).getAdapter().getItemCount() == 11);
        // Scrolling to the last row puts the list at its end before the drag that loads the next
        // page.
        row(activity, 10);
        Host.drag(activity.findViewById(R.id.swipeToLoadLayout), 400, 100);
        Host.waitUntil(() -> comments(activity).getAdapter().getItemCount() == 13);

        activity.findViewById(R.id.tvGood).performClick();
        // Row 0 is the post itself, so row 1 is a reply.
        row(activity, 1).findViewById(R.id.tvDianzan).performClick();
        activity.findViewById(R.id.tvGuanzhu).performClick();
        activity.findViewById(R.id.iv_favorite).performClick();
        // All four actions go to the backend, so the test polls until each shows: one like on the
        // post, follow and favourite set, and one like on the first reply.
        Host.waitUntil(() -> {
            FavoriteOrFollowBean seen = detail(post.getNewsId());
            return seen.getGoodCount() == 1 && seen.isFollow() && seen.isFavorite()
                    && detail(replies(post.getNewsId()).get(0).getNewsId()).getGoodCount() == 1;
        });
        // The screen's own state is checked separately: the favourite icon selected and the follow
        // button's text changed.
        Host.waitUntil(() -> activity.findViewById(R.id.iv_favorite).isSelected()
                && "已关注".equals(((TextView) activity.findViewById(R.id.tvGuanzhu)).getText().toString()));
        activity.findViewById(R.id.tvShare).performClick();
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());

        // Sending the comment opens the phone dialog here instead of posting, and the comment goes
        // out on a second tap after binding.
        activity.findViewById(R.id.tvComment).performClick();
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.etComment)).setText("nice one");
        input.findViewById(R.id.tvPublic).performClick();
        android.app.Dialog phone = ShadowDialog.getLatestDialog();
        ((TextView) phone.findViewById(R.id.etPhone)).setText("13800000000");
        phone.findViewById(R.id.tvVerifyCode).performClick();
        // The code is read from the backend once it has been generated there.
        Host.waitUntil(() -> Host.smsCode(backend, "13800000000") != null);
        ((TextView) phone.findViewById(R.id.etVerify)).setText(Host.smsCode(backend, "13800000000"));
        phone.findViewById(R.id.tvConfirm).performClick();
        Host.waitUntil(() -> "13800000000".equals(AppConfiguration.getInstance().getUserBean().getUserPhone()));
        Thread.sleep(600); // the send button takes one tap in 500 ms
        input.findViewById(R.id.tvPublic).performClick();
        // 13 is bob's 12 replies plus carol's; get(0) shows the newest comes first.
        Host.waitUntil(() -> replies(post.getNewsId()).size() == 13);
        assertEquals("nice one", replies(post.getNewsId()).get(0).getContents());
    }

    /**
     * Binds the phone without the UI (ask for a code, read it from the backend, bind) and saves
     * the returned user as the current one.
     */
    static void bindPhone(BackendServer backend, String phone) throws Exception {
        NetBody ask = new NetBody();
        ask.phone = phone;
        Host.data(() -> ApiRequests.getSmsCode(ask));
        NetBody bind = new NetBody();
        bind.phone = phone;
        bind.SMSCode = Host.smsCode(backend, phone);
        AppConfiguration.getInstance().setUserBean(Host.data(() -> ApiRequests.bindPhone(bind))).save();
    }

    /** A picture in the phone's camera folder (no dot in its folders' names), as the picture picker hands its path back. */
    File picture(String name) throws Exception {
        File file = new File(phone.getRoot(), "DCIM/Camera/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 ARGB PNG gives the upload and thumbnail steps real image content.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks the pictures in the comment box through the picker, writes the text and sends. */
    static void commentWithPictures(CommentDetailActivity activity, String text, String... paths) throws Exception {
        Thread.sleep(600); // the box's buttons take one tap in 500 ms
        activity.findViewById(R.id.tvComment).performClick();
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        input.findViewById(R.id.ivImageIcon).performClick();
        // The image button starts SelectPicActivity for a result; the result carries the chosen
        // paths under picList.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectPicActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(paths));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picList", picked));
        ((TextView) input.findViewById(R.id.etComment)).setText(text);
        Host.waitUntil(() -> !((PublishPopupDialog) input).isProcessing()); // the box makes the pictures' thumbnails first
        input.findViewById(R.id.tvPublic).performClick();
    }

    @Test
    public void aCommentTakesPicturesThroughTheFileStoreAndAFailedUploadPostsNothing() throws Exception {
        Host.logIn("alice");
        // The post's picture URL lies under the backend's root.
        NewsItemBean post = Host.post("image", "look", "", backend.root() + "a.jpg");
        Host.logIn("bob");
        // bob binds a phone first, so his comments post without the binding dialog.
        bindPhone(backend, "13900000000");
        CommentDetailActivity.startWithNewsItem(caller, post);
        CommentDetailActivity activity = started();
        Host.waitUntil(() -> comments(activity).getAdapter().getItemCount() == 1);

        commentWithPictures(activity, "mine too", picture("cat.png").getPath());
        Host.waitUntil(() -> replies(post.getNewsId()).size() == 1);
        CommentItemBean comment = replies(post.getNewsId()).get(0);
        assertEquals("image", comment.getNewsType());
        assertEquals(1, comment.getPicUrls().size());
        try (Response stored = new OkHttpClient().newCall(new Request.Builder()
                .url(comment.getPicUrls().get(0).replaceFirst("^https?://[^/]+/", backend.root())).build()).execute()) {
            assertEquals(200, stored.code());
        }

        // A file with no extension still uploads as one picture on the newest comment.
        commentWithPictures(activity, "and this", picture("dog").getPath()); // a file name with no extension
        Host.waitUntil(() -> replies(post.getNewsId()).size() == 2);
        assertEquals(1, replies(post.getNewsId()).get(0).getPicUrls().size());

        CommentDetailActivity.startWithNewsItem(caller, post);
        CommentDetailActivity again = started();
        // The path names a file never written, so the upload fails, a toast shows, and no third
        // reply appears.
        commentWithPictures(again, "gone", new File(app.getCacheDir(), "deleted.png").getPath());
        Host.waitUntil(() -> "发布失败，请重试!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, replies(post.getNewsId()).size());
    }

    @Test
    public void aVideoPostPlaysPagesCommentsTakesAVideoCommentAndGoesFullScreenAndBack() throws Exception {
        Host.logIn("alice");
        NewsItemBean post = Host.post("video", "a clip", "", backend.root() + "clip.mp4");
        Host.logIn("bob");
        // With 11 replies and no row for the post, the list shows 10 first and 11 after loading,
        // unlike the text post above.
        for (int i = 1; i <= 11; i++) reply(post.getNewsId(), "reply " + i);
        bindPhone(backend, "13700000000");
        CommentDetailActivity.startWithNewsItem(caller, post);
        CommentDetailActivity activity = started();
        Host.waitUntil(() -> comments(activity).getAdapter().getItemCount() == 10);
        // Opening a video post starts playing its video at once.
        assertTrue(PlayerManager.getInstance().isPlaying());
        assertEquals(post.getVideoUrl(), PlayerManager.getInstance().getDataSource().a());
        row(activity, 9);
        Host.drag(activity.findViewById(R.id.swipeToLoadLayout), 400, 100);
        Host.waitUntil(() -> comments(activity).getAdapter().getItemCount() == 11);

        activity.findViewById(R.id.tvComment).performClick();
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        input.findViewById(R.id.ivVideoIcon).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectVideoActivity.class.getName(), picker.getComponent().getClassName());
        // A small file is written and handed back as the picked video, with a PNG as its
        // thumbnail.
        File video = new File(app.getCacheDir(), "mine.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("videoPath", video.getPath()).putExtra("videoThumbnailPath", picture("mine.png").getPath()));
        input.findViewById(R.id.tvPublic).performClick();
        Host.waitUntil(() -> replies(post.getNewsId()).size() == 12);
        CommentItemBean comment = replies(post.getNewsId()).get(0);
        assertEquals("video", comment.getNewsType());
        // A video comment keeps its video as an .mp4 URL and its thumbnail as its one picture.
        assertTrue(comment.getVideoUrl().endsWith(".mp4"));
        assertEquals(1, comment.getPicUrls().size());

        // A cover's full-screen control asks the player to toggle the screen.
        PlayerManager.getInstance().getCover().d(-104, null);
        // The toggle starts VideoFullActivity for a result, and building that screen moves the
        // shared player into its container.
        ShadowActivity.IntentForResult full = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(VideoFullActivity.class.getName(), full.intent.getComponent().getClassName());
        VideoFullActivity fullScreen = Robolectric.buildActivity(VideoFullActivity.class, full.intent).setup().get();
        assertTrue(PlayerManager.getInstance().getPlayer().getParent() == fullScreen.findViewById(R.id.video_container));
        // Back in full screen sets a result; fed back to the detail screen, it returns the player
        // to the comment page's container, checked by identity.
        fullScreen.onBackPressed();
        shadowOf(activity).receiveResult(full.intent, shadowOf(fullScreen).getResultCode(), null);
        assertTrue(PlayerManager.getInstance().getPlayer().getParent() == activity.findViewById(R.id.fragment_comment_video_container));

        // Opened from a favourite rather than from a post.
        CommentDetailActivity.startWithCollect(caller, favourite(post.getNewsId()));
        CommentDetailActivity saved = started();
        // Shared from a favourite, the card carries the favourite video post.
        saved.findViewById(R.id.tvShare).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvWechat).performClick();
        // The card's intent carries the post as a bundle under newsItem, with its text under
        // contents.
        assertEquals("a clip", shadowOf(saved).getNextStartedActivity().getBundleExtra("newsItem").getString("contents"));
    }

    @Test
    public void aCommentWithRepliesOpensItsThreadAFavouriteOpensItsPostAndADeletedPostSaysSo() throws Exception {
        // Alice is kept so the test can act as her again later to delete her post.
        UserBean alice = Host.logIn("alice");
        NewsItemBean post = Host.post("text", "hello", "");
        Host.logIn("bob");
        CommentItemBean first = reply(post.getNewsId(), "first");
        Host.logIn("carol");
        // Carol replies to bob's reply, so first becomes a comment with one reply in its thread.
        reply(first.getNewsId(), "agree");
        // Carol's favourite of the post, opened later through startWithCollect.
        CollectBean saved = favourite(post.getNewsId());

        CommentDetailActivity.startWithNewsItem(caller, post);
        CommentDetailActivity detail = started();
        Host.waitUntil(() -> comments(detail).getAdapter().getItemCount() == 2);
        // Tapping the comment's text opens its thread as a new CommentDetailActivity started from
        // detail, not from caller.
        row(detail, 1).findViewById(R.id.tvContent).performClick();
        CommentDetailActivity thread = Robolectric.buildActivity(CommentDetailActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        Host.waitUntil(() -> comments(thread).getAdapter().getItemCount() == 2);
        assertEquals("agree", ((TextView) row(thread, 1).findViewById(R.id.tvContent)).getText().toString());
        // Inside the thread, the reply shows no quoted-reply text.
        assertEquals(View.GONE, row(thread, 1).findViewById(R.id.tvReplyText).getVisibility());

        CommentDetailActivity.startWithCollect(caller, saved);
        CommentDetailActivity favourite2 = started();
        Host.waitUntil(() -> comments(favourite2).getAdapter().getItemCount() == 2);
        // Opened from the favourite, the list's first item is the post itself.
        assertEquals("hello", ((CommentAdapter) comments(favourite2).getAdapter()).getItems().get(0).getContents());
        // Shared from a favourite, the card carries the favourite post.
        favourite2.findViewById(R.id.tvShare).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvWechat).performClick();
        assertEquals("hello", shadowOf(favourite2).getNextStartedActivity().getBundleExtra("newsItem").getString("contents"));

        // The deletion is sent as alice, the post's author.
        AppConfiguration.getInstance().setUserBean(alice).save();
        NetBody delete = new NetBody();
        delete.newsId = post.getNewsId();
        Host.data(() -> ApiRequests.deleteMyNews(delete));
        CommentDetailActivity.startWithNewsItem(caller, post);
        CommentDetailActivity gone = started();
        // A deleted post ends in a toast and an empty list.
        Host.waitUntil(() -> "原帖已被删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, comments(gone).getAdapter().getItemCount());
    }
}
