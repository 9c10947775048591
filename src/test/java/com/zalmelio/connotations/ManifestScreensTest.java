/*
 * Tests that the screens named in the manifest open from the main screen, each through the call or
 * click the app uses to reach it. Before each test a Launcher starts the loopback servers and
 * points the app at them, and after each test it shuts them down again. The one test saves a user,
 * makes a post, launches the app to MainActivity, and then passes every entry point to opens.
 * opens runs the entry point, reads the intent the main screen started, checks which activity it
 * names, builds that activity from the intent and checks that its chosen view is shown. opens
 * reads from the main field, so launch must set it first.
 */
package com.zalmelio.connotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;

import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.kkopen.KKOpenRoomInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalmelio.connotations.android.found.activity.SearchTopicActivity;
import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.main.activity.CommentDetailActivity;
import com.zalmelio.connotations.android.main.activity.VideoFullActivity;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.message.activity.GoodListActivity;
import com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity;
import com.zalmelio.connotations.android.mine.activity.FansActivity;
import com.zalmelio.connotations.android.mine.activity.FavoriteActivity;
import com.zalmelio.connotations.android.mine.activity.FollowActivity;
import com.zalmelio.connotations.android.mine.activity.HistoryActivity;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.android.mine.activity.SettingActivity;
import com.zalmelio.connotations.android.mine.activity.WebViewActivity;
import com.zalmelio.connotations.android.publish.activity.AddTopicActivity;
import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;
import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;
import com.zalmelio.connotations.android.publish.activity.TakeVideoActivity;
import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;
import com.zalmelio.connotations.android.publish.videoedit.FramedVideoActivity;
import com.zalmelio.connotations.android.publish.videoedit.VideoEditActivity;
import com.zalmelio.connotations.util.ShareHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** Each screen of the manifest, opened from the main screen through its own entry point. */
@RunWith(RobolectricTestRunner.class)
public class ManifestScreensTest {
    /**
     * A new Launcher is made for each test, so each test gets fresh servers and a logged-out
     * start.
     */
    private Launcher launcher;
    /**
     * Null until the test calls launch, and opens reads the started intents from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The constructor starts the servers, points the app's settings at them and logs out
        // before any app screen exists.
        launcher = new Launcher();
    }

    @After
    public void tearDown() throws Exception {
        // Shuts down every server the constructor started and resets RxAndroid's main-thread hook
        // for the tests that follow.
        launcher.stop();
    }

    /** Starts the screen as its entry point does, and finds its main view (a page it hosts, filled). */
    private void opens(Runnable entry, Class<? extends Activity> screen, int mainView) throws Exception {
        entry.run();
        // Robolectric's getNextStartedActivity takes the intent off the shadow's queue. Each call
        // therefore sees the intent its own entry started, and it gets null, failing on the next
        // line, if that entry started nothing.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the started intent, so the extras the entry point put in reach
        // its onCreate.
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        View view = opened.findViewById(mainView);
        // For R.id.container the view must also hold a child, which is a page put into it; any
        // other id only needs to exist and be shown. The screen's simple name is the failure
        // message.
        assertTrue(screen.getSimpleName(), view != null && view.isShown()
                && (mainView != R.id.container || ((ViewGroup) view).getChildCount() > 0));
    }

    @Test
    public void everyScreenOpensFromItsEntryPoint() throws Exception {
        // Saved before launch, so the app starts with this user logged in, and its id is used for
        // the profile and follow screens.
        UserBean user = launcher.savedUser("ivy", "secret1");
        // Posted on the calling thread before launch; its id and data are handed to the comment,
        // like-list and share entries.
        NewsItemBean news = launcher.post("a post to open");
        main = launcher.launch();
        // Only the path is passed, to the big-image screen, and no file is written there.
        String picture = new File(main.getCacheDir(), "p.jpg").getPath();
        String video = new File(main.getCacheDir(), "v.mp4").getPath();
        // Makes an empty file at the video path, so the file exists; what the media framework
        // reads for it comes from the shadow metadata set below.
        new FileOutputStream(video).close();
        // A five-second 640x360 video, as the media framework reads it.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        // A topic built by hand, used only as the argument that opens the topic page.
        TopicBean topic = new TopicBean();
        topic.setTopicId("1");
        topic.setTopicName("cats");
        VideoFileInfo videoFile = new VideoFileInfo();
        videoFile.setFilePath(video);

        // The only entry in this list that starts its screen by a click on a view of the main
        // screen.
        opens(() -> main.findViewById(R.id.search).performClick(), com.zalmelio.connotations.android.main.activity.SearchActivity.class, R.id.edit_text);
        opens(() -> CommentDetailActivity.startWithNewsItem(main, news), CommentDetailActivity.class, R.id.container);
        // Sharing a post to QQ is expected to open the share card screen, identified by its QR
        // code view.
        opens(() -> ShareHelper.shareNewsItem(main, news, SHARE_MEDIA.QQ), com.zalmelio.connotations.android.launch.activity.ShareCardActivity.class, R.id.appQrcode);
        opens(() -> SearchTopicActivity.start(main, topic), SearchTopicActivity.class, R.id.container);
        opens(() -> GoodListActivity.start(main, news.getNewsId(), news), GoodListActivity.class, R.id.container);
        opens(() -> LoginActivity.start(main), LoginActivity.class, R.id.etUserName);
        opens(() -> EditUserInfoActivity.start(main), EditUserInfoActivity.class, R.id.etUserName);
        opens(() -> MineDetailActivity.startWithUserId(main, user.getUserId()), MineDetailActivity.class, R.id.container);
        opens(() -> FollowActivity.start(main, user.getUserId()), FollowActivity.class, R.id.container);
        opens(() -> FansActivity.start(main), FansActivity.class, R.id.container);
        opens(() -> FavoriteActivity.start(main), FavoriteActivity.class, R.id.container);
        opens(() -> HistoryActivity.start(main), HistoryActivity.class, R.id.container);
        opens(() -> SettingActivity.start(main), SettingActivity.class, R.id.container);
        // The page is a file in the app's assets, so no server is needed for it.
        opens(() -> WebViewActivity.start(main, "用户协议", "file:///android_asset/user_agreement.html"), WebViewActivity.class, R.id.webview);
        opens(() -> PublishEditActivity.start2(main), PublishEditActivity.class, R.id.etPublish);
        opens(() -> SelectPicActivity.start(main), SelectPicActivity.class, R.id.recycler);
        opens(() -> ShowBigImageActivity.start(main, true, new ArrayList<>(Collections.singletonList(picture)), 0), ShowBigImageActivity.class, R.id.viewPager);
        opens(() -> VideoFullActivity.start(main, video), VideoFullActivity.class, R.id.video_container);
        opens(() -> SelectVideoActivity.start(main), SelectVideoActivity.class, R.id.recycler);
        opens(() -> TakeVideoActivity.start(main), TakeVideoActivity.class, R.id.jcameraview);
        opens(() -> AddTopicActivity.start(main), AddTopicActivity.class, R.id.container);
        opens(() -> VideoEditActivity.start(main, video, false), VideoEditActivity.class, R.id.uVideoView);
        opens(() -> FramedVideoActivity.start(main, videoFile), FramedVideoActivity.class, R.id.player1);
        // Room "501" is one the Launcher's live server lists. The room screen is checked only by
        // the content root that every activity has.
        opens(() -> KKOpen.getInstance().openRoom(main, new KKOpenRoomInfo("501", 1, 0), null),
                com.galmeto.meshow.room.RoomActivity.class, android.R.id.content);
    }
}
