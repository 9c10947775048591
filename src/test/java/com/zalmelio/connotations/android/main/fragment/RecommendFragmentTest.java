/*
 * Exercises RecommendFragment, the post list used by the home feed, history, topic pages and
 * profile pages, against a backend created for each test. setUp turns live off and saves the
 * system config. The helpers either build MainActivity and take MainFragment's first child, or
 * search an activity's fragment tree for the list, and then read its recycler, NewsAdapter and
 * on-screen rows. The tests cover paging and refresh, likes, sharing, opening authors, the picture
 * viewer, video autoplay by setting, history, deleting one's own posts and the comment panel, with
 * Host.drag moving the swipe layout and lists.
 */
package com.zalmelio.connotations.android.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.launch.activity.ShareCardActivity;
import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.found.activity.SearchTopicActivity;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.android.mine.activity.HistoryActivity;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.data.DatabaseHelper;
import com.zalmelio.connotations.media.player.PlayerManager;
import com.zalmelio.connotations.util.SpUtils;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;
import com.kk.taurus.playerbase.widget.PlayerView;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
        // With live off on the backend, these tests start no LiveServer, unlike MainFragmentTest.
        backend.enableLive = false;
        // Saved before any activity in the tests is built.
        AppConfiguration.saveSysConfig(Host.data(() -> ApiRequests.getSysConfig(new NetBody())));
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** The home screen's first tab: the feed of every kind of post, loaded at once. */
    static RecommendFragment homeFeed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Assumes that child 0 of MainFragment is the RecommendFragment; the cast fails otherwise.
        return (RecommendFragment) main.getChildFragmentManager().getFragments().get(0);
    }

    static RecyclerView list(RecommendFragment feed) {
        return feed.getView().findViewById(R.id.recycler);
    }

    static NewsAdapter adapter(RecommendFragment feed) {
        return (NewsAdapter) list(feed).getAdapter();
    }

    static View row(RecommendFragment feed, int position) {
        // The row is scrolled to and the looper idled because only rows that are laid out have a
        // view holder.
        list(feed).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list(feed).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void feedPagesRefreshesLikesSharesAndOpensTheAuthor() throws Exception {
        UserBean alice = Host.logIn("alice");
        // Twelve posts against a first page of 10 rows, so loading more should add the other 2.
        for (int i = 1; i <= 12; i++) Host.post("text", "joke " + i, "");
        Host.logIn("bob");
        RecommendFragment feed = homeFeed();
        Host.waitUntil(() -> adapter(feed).getItemCount() == 10);

        // Brings the last row on screen so that the upward drag, from 400 to 100, is taken as a
        // pull to load more.
        row(feed, 9);
        Host.drag(feed.getView().findViewById(R.id.swipeToLoadLayout), 400, 100);
        Host.waitUntil(() -> adapter(feed).getItemCount() == 12);

        // Posts as alice again without a server login, by changing only the stored user. The
        // downward drag from the top, 100 to 400, refreshes, which leaves only the first page of
        // 10 with "fresh joke" first.
        AppConfiguration.getInstance().setUserBean(alice).save();
        Host.post("text", "fresh joke", "");
        row(feed, 0);
        Host.drag(feed.getView().findViewById(R.id.swipeToLoadLayout), 100, 400);
        Host.waitUntil(() -> "fresh joke".equals(adapter(feed).getNewsList().get(0).getContents()));
        assertEquals(10, adapter(feed).getItemCount());

        // carol likes the top post. Both the server's count and the row's label must read 1.
        Host.logIn("carol");
        NewsItemBean first = adapter(feed).getNewsList().get(0);
        row(feed, 0).findViewById(R.id.tvDianzan).performClick();
        NetBody detail = new NetBody();
        detail.newsId = first.getNewsId();
        Host.waitUntil(() -> Host.data(() -> ApiRequests.getNewsDetail(detail)).getGoodCount() == 1);
        assertEquals("1", ((TextView) row(feed, 0).findViewById(R.id.tvDianzan)).getText().toString());

        // Sharing opens a popup window instead of starting an activity.
        row(feed, 0).findViewById(R.id.tvFenxiang).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // Tapping the avatar starts the author's profile with alice's id under "getUserInfo".
        row(feed, 0).findViewById(R.id.ivHead).performClick();
        Intent profile = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(MineDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(alice.getUserId(), profile.getStringExtra("getUserInfo"));

        // A post just published lands on top without rebinding the rows below; a like still goes to the row touched.
        detail.newsId = adapter(feed).getNewsList().get(1).getNewsId();
        row(feed, 1);
        // Host.post returns the new post, which is sent on EventBus. It becomes row 0 and pushes
        // the post that was at row 1 down to row 2, the row whose like is then tapped.
        EventBus.getDefault().post(Host.post("text", "newest joke", ""));
        row(feed, 2).findViewById(R.id.tvDianzan).performClick();
        Host.waitUntil(() -> Host.data(() -> ApiRequests.getNewsDetail(detail)).getGoodCount() == 1);
    }

    @Test
    public void picturesOpenTheViewerVideosPlayByTheSettingsAndViewedPostsStayInHistory() throws Exception {
        Host.logIn("alice");
        // The video is posted last, so it is row 0 and the two-picture post is row 1; the second
        // picture is the one tapped.
        Host.post("image", "two cats", "", backend.root() + "a.jpg", backend.root() + "b.jpg");
        NewsItemBean clip = Host.post("video", "a clip", "", backend.root() + "clip.mp4");
        Host.logIn("bob");
        RecommendFragment feed = homeFeed();
        Host.waitUntil(() -> adapter(feed).getItemCount() == 2);

        ((ViewGroup) row(feed, 1).findViewById(R.id.l_pictures)).getChildAt(1).performClick();
        // The viewer opens inside the fragment, and back closes it before closing anything else.
        assertTrue(feed.isImageWatcherOpen());
        feed.getActivity().onBackPressed();
        assertFalse(feed.isImageWatcherOpen());

        // The network is mobile: videos play on by themselves there only when the setting says so.
        row(feed, 0);
        // A small drag of the list makes the feed decide on autoplay. On the mobile network
        // nothing plays until "network_auto_play" is set true, and then the same drag starts the
        // clip.
        Host.drag(list(feed), 300, 280);
        assertFalse(PlayerManager.getInstance().isPlaying());
        SpUtils.put("network_auto_play", true);
        Host.drag(list(feed), 300, 280);
        Host.waitUntil(() -> PlayerManager.getInstance().isPlaying());
        assertEquals(clip.getVideoUrl(), PlayerManager.getInstance().getDataSource().a());

        // The clip that played is the one item history holds, so its RecommendFragment in
        // R.id.container shows 1 row.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecommendFragment viewed = (RecommendFragment) history.getSupportFragmentManager().findFragmentById(R.id.container);
        Host.waitUntil(() -> adapter(viewed).getItemCount() == 1);
        assertEquals("a clip", adapter(viewed).getNewsList().get(0).getContents());
        // History shows all it keeps at once, so a pull up adds no second copy.
        Host.drag(viewed.getView().findViewById(R.id.swipeToLoadLayout), 400, 100);
        // Runs the posted work, then waits for the latest dialog to close before counting, so that
        // a second copy added late would still be caught.
        shadowOf(Looper.getMainLooper()).idle();
        Host.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, adapter(viewed).getItemCount());
        // Deleting from history takes effect at once in the adapter and also empties the database
        // table.
        row(viewed, 0).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.conform).performClick();
        assertEquals(0, adapter(viewed).getItemCount());
        assertTrue(DatabaseHelper.getInstance(history).loadAllNews().isEmpty());
    }

    @Test
    public void aVideoPlayedToItsEndSharesFromItsCoverToTheShareCard() throws Exception {
        Host.logIn("alice");
        Host.post("video", "a clip", "", backend.root() + "clip.mp4");
        RecommendFragment feed = homeFeed();
        Host.waitUntil(() -> adapter(feed).getItemCount() == 1);

        // Tapping the cover starts playback. Idling for PlayerView.DURATION_MS runs the clip to
        // its end, where the cover with its share buttons is shown.
        row(feed, 0).findViewById(R.id.adapterVideoListImage).performClick();
        Host.waitUntil(() -> PlayerManager.getInstance().isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PlayerView.DURATION_MS));
        View cover = PlayerManager.getInstance().getCover().getView();
        assertEquals(View.VISIBLE, cover.getVisibility());
        cover.findViewById(R.id.iv_weixin).performClick();

        Intent card = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(ShareCardActivity.class.getName(), card.getComponent().getClassName());
        // The recorded share intent is built into ShareCardActivity to check that it carries the
        // post's text as the title.
        ShareCardActivity share = Robolectric.buildActivity(ShareCardActivity.class, card).setup().get();
        assertEquals("a clip", ((TextView) share.findViewById(R.id.tvTitle)).getText().toString());
    }

    static RecommendFragment feedIn(android.support.v4.app.FragmentActivity activity) throws Exception {
        // Same one-element array and depth-first search as the comment tests, here looking for a
        // RecommendFragment in any activity.
        RecommendFragment[] found = new RecommendFragment[1];
        Host.waitUntil(() -> (found[0] = find(activity.getSupportFragmentManager())) != null);
        return found[0];
    }

    private static RecommendFragment find(android.support.v4.app.FragmentManager manager) {
        for (android.support.v4.app.Fragment f : manager.getFragments()) {
            RecommendFragment inner = f instanceof RecommendFragment ? (RecommendFragment) f : find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void aTopicPageShowsItsPostsAndTheOwnerDeletesOnlyPostsThatStillExist() throws Exception {
        Host.logIn("bob");
        // The "cats" topic has bob's post and two of alice's, so it shows 3 rows. Alice's own page
        // shows her 3 posts, newest first: "a dog", "cat two", "cat one".
        Host.post("text", "bob's cat", "cats");
        Host.logIn("alice");
        Host.post("text", "cat one", "cats");
        NewsItemBean gone = Host.post("text", "cat two", "cats");
        Host.post("text", "a dog", "dogs");
        TopicBean cats = new TopicBean();
        cats.setTopicName("cats");
        // The topic page needs only the topic name set on the TopicBean passed as "topicBean".
        Intent topicPage = new Intent(RuntimeEnvironment.getApplication(), SearchTopicActivity.class).putExtra("topicBean", cats);
        RecommendFragment topic = feedIn(Robolectric.buildActivity(SearchTopicActivity.class, topicPage).setup().get());
        Host.waitUntil(() -> adapter(topic).getItemCount() == 3);

        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MineDetailActivity.class).putExtra("isCurrentUser", true);
        RecommendFragment posts = feedIn(Robolectric.buildActivity(MineDetailActivity.class, mine).setup().get());
        Host.waitUntil(() -> adapter(posts).getItemCount() == 3);
        NetBody delete = new NetBody();
        delete.newsId = gone.getNewsId();
        // Deletes "cat two" on the server behind the list's back, so the later delete of row 1
        // refers to a post that no longer exists.
        Host.data(() -> ApiRequests.deleteMyNews(delete));
        row(posts, 1).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.conform).performClick();
        // Waits for the toast shown when the delete fails; the stale row stays, and the count
        // remains 3.
        Host.waitUntil(() -> "删除失败，请重试!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, adapter(posts).getItemCount());

        // Row 0 ("a dog") still exists, so its delete succeeds and "cat two" becomes the first
        // row.
        row(posts, 0).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.conform).performClick();
        Host.waitUntil(() -> adapter(posts).getItemCount() == 2);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("cat two", adapter(posts).getNewsList().get(0).getContents());
    }

    @Test
    public void aPostsCommentsOpenOverTheFeedAndBackClosesThem() throws Exception {
        Host.logIn("alice");
        // alice posts and bob replies once, so the comment panel lists 2 items.
        NewsItemBean post = Host.post("text", "hello", "");
        Host.logIn("bob");
        NetBody reply = new NetBody();
        reply.newsId = post.getNewsId();
        reply.content = "hi";
        Host.data(() -> ApiRequests.postNewsReply(reply));
        RecommendFragment feed = homeFeed();
        Host.waitUntil(() -> adapter(feed).getItemCount() == 1);

        row(feed, 0).findViewById(R.id.tvPinglun).performClick();
        Host.waitUntil(() -> feed.getView().findViewById(R.id.fragment_comment_recycler) != null);
        RecyclerView comments = feed.getView().findViewById(R.id.fragment_comment_recycler);
        Host.waitUntil(() -> comments.getAdapter().getItemCount() == 2);
        // While the comment panel is open, the parent MainFragment's tab bar is hidden.
        View tabs = feed.getParentFragment().getView().findViewById(R.id.tab_layout);
        assertEquals(View.GONE, tabs.getVisibility());

        // Back closes the panel, shows the tabs again and removes the comment list from the feed's
        // view.
        feed.getActivity().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(feed.isCommentShowing());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(null, feed.getView().findViewById(R.id.fragment_comment_recycler));
    }
}
