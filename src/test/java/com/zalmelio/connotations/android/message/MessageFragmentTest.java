/*
 * Tests the Messages tab as hosted by MainActivity against the backend from Host, building each
 * scenario from real API calls. Other users are logged in with Host.logIn to reply, like or
 * follow, and then as() makes alice current again before the tab opens. page() finds the hosted
 * MessageFragment, selects one of its tabs and returns that page's list. Each test then waits for
 * an adapter count, matches the row text from Host.text as fields joined by '|', and taps views to
 * see which activity starts. Several tests query the backend again afterwards to confirm that read
 * marks and follows reached the server.
 */
package com.zalmelio.connotations.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.main.activity.CommentDetailActivity;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.message.activity.GoodListActivity;
import com.zalmelio.connotations.android.message.fragment.MessageFragment;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.backend.BackendServer;

/** The Messages tab as MainActivity hosts it: comments and replies, likes, followers; the likers screen. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    /**
     * Started for each test and shut down in tearDown.
     */
    private BackendServer backend;
    /**
     * The account that owns the posts and receives every message; it is logged in once in setUp.
     */
    private UserBean alice;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
        alice = Host.logIn("alice");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /**
     * Saves the user into AppConfiguration, so the requests that follow carry this user rather
     * than whoever Host.logIn set last.
     */
    private static void as(UserBean user) {
        AppConfiguration.getInstance().setUserBean(user).save();
    }

    /**
     * Switches to alice first, so every post belongs to her whichever user was current before.
     */
    private NewsItemBean post(String content) throws Exception {
        as(alice);
        NetBody body = new NetBody();
        body.content = content;
        body.newsType = "text";
        return Host.answer(ApiRequests.postNews(body)).getData();
    }

    /**
     * Acts as the current user; clickGood "1" is the value these tests use to add a like.
     */
    private static void like(NewsItemBean news) throws Exception {
        NetBody body = new NetBody();
        body.newsId = news.getNewsId();
        body.clickGood = "1";
        Host.answer(ApiRequests.postClickGood(body));
    }

    private static void reply(NewsItemBean news, String content) throws Exception {
        NetBody body = new NetBody();
        body.newsId = news.getNewsId();
        body.content = content;
        Host.answer(ApiRequests.postNewsReply(body));
    }

    /** The list of the Messages tab's page {@code index}, once its tab is tapped. */
    private static RecyclerView page(MainActivity main, int index) throws Exception {
        // If more than one MessageFragment is attached, the last one wins. If none is attached,
        // tab stays null and the lookup that follows throws.
        View tab = null;
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (shown instanceof MessageFragment) {
                tab = shown.getView();
            }
        }
        ((TabLayout) tab.findViewById(R.id.tab_layout)).getTabAt(index).select();
        Host.waitUntil(() -> true);
        ViewPager pager = tab.findViewById(R.id.vp_pager);
        // The pager's fragment at the same index as the selected tab owns the list, so the tab and
        // the pager item always use the same index.
        return ((FragmentAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recycler);
    }

    /**
     * Throws a NullPointerException when nothing was started, so it is used only where a start is
     * expected.
     */
    private static String started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void commentsAndRepliesPagedAndMarkedReadOnTap() throws Exception {
        NewsItemBean news = post("alice says hi");
        Host.logIn("bob");
        // Eleven replies are one more than the first page of ten, so the list must load a second
        // page to show all of them.
        for (int i = 0; i < 11; i++) {
            reply(news, "reply " + i);
        }
        as(alice);
        MainActivity main = Host.openTab(2);
        RecyclerView list = page(main, 0);
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling far past the end reaches the last loaded row, after which the eleventh row is
        // expected to appear.
        list.scrollBy(0, 100000);
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 11);

        list.scrollToPosition(0);
        Host.waitUntil(() -> true);
        View row = list.getChildAt(0);
        // The newest reply, "reply 10", is expected at the top along with the replier's name and
        // the post's text.
        assertTrue(Host.text(row), Host.text(row).matches("1\\|bob\\|.*\\|reply 10\\|alice says hi\\|"));
        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(news.getNewsId(), ((NewsItemBean) detail.getSerializableExtra("bean")).getNewsId());
        // After the detail opens, the row's unread badge must hide and the backend's unread count
        // for "reply_news" must drop to 0.
        Host.waitUntil(() -> !row.findViewById(R.id.ivNoReadCount).isShown());
        NetBody unread = new NetBody();
        unread.messageType = "reply_news";
        unread.page = 0;
        assertEquals(0, Host.answer(ApiRequests.getNoReadMessages(unread)).getData().get(0).getNoReadCount());

        // Unlike the rest of the row, the title opens the replier's profile.
        row.findViewById(R.id.tvTitle).performClick();
        assertEquals(MineDetailActivity.class.getName(), started(main));
    }

    @Test
    public void likesOpenTheLikers() throws Exception {
        NewsItemBean news = post("alice says hi");
        Host.logIn("bob");
        like(news);
        Host.logIn("carol");
        like(news);
        as(alice);
        MainActivity main = Host.openTab(2);
        RecyclerView list = page(main, 1);
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Two likes on one post show as a single row, with 2 in front and carol, the latest liker,
        // named.
        assertTrue(Host.text(list).matches("2\\|carol\\|.*\\|赞了你的帖子\\|alice says hi\\|"));
        list.getChildAt(0).performClick();
        Intent likers = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodListActivity.class.getName(), likers.getComponent().getClassName());

        // The likers screen is built from the exact intent the row started, so it reads the same
        // extras the row passed.
        GoodListActivity screen = Robolectric.buildActivity(GoodListActivity.class, likers).setup().get();
        RecyclerView users = screen.findViewById(R.id.recycler);
        Host.waitUntil(() -> users.getAdapter().getItemCount() == 2);
        assertEquals("alice says hi|", Host.text(screen.findViewById(R.id.tvOrigin)));
        // Likers are listed newest first, carol then bob, so child 1 is bob.
        assertTrue(Host.text(users), Host.text(users).matches("carol\\|.*\\|bob\\|.*"));
        users.getChildAt(1).findViewById(R.id.tvUserName).performClick();
        Intent user = shadowOf(screen).getNextStartedActivity();
        assertEquals(MineDetailActivity.class.getName(), user.getComponent().getClassName());
    }

    @Test
    public void followersPagedAndFollowedBack() throws Exception {
        // After the loop this holds the last follower logged in, fan10, whose id the profile
        // intent must carry.
        UserBean fan = null;
        for (int i = 0; i < 11; i++) {
            fan = Host.logIn("fan" + i);
            NetBody body = new NetBody();
            body.followedId = alice.getUserId();
            body.followType = "user";
            body.follow = "1";
            Host.answer(ApiRequests.postFollow(body));
        }
        as(alice);
        MainActivity main = Host.openTab(2);
        RecyclerView list = page(main, 2);
        // Eleven followers against a page of ten, the same paging as the replies.
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 11);

        list.scrollToPosition(0);
        Host.waitUntil(() -> true);
        View row = list.getChildAt(0);
        // The top row is the newest follower, not yet followed back, so its button still reads 关注.
        assertTrue(Host.text(row), Host.text(row).matches("fan10\\|.*\\|关注\\|"));
        row.findViewById(R.id.tvFollow).performClick();
        Host.waitUntil(() -> Host.text(list).startsWith("fan10|") && Host.text(list).contains("|已关注|"));
        NetBody mine = new NetBody();
        mine.page = 0;
        // Alice's own follow list, page 0, must now start with the fan she just followed back.
        assertEquals("fan10", Host.answer(ApiRequests.getFollowList(mine)).getData().get(0).getFollowName());

        list.getChildAt(0).performClick();
        Intent user = shadowOf(main).getNextStartedActivity();
        assertEquals(MineDetailActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(fan.getUserId(), user.getStringExtra("getUserInfo"));
    }

    @Test
    public void deletedPostShowsItsMessage() throws Exception {
        NewsItemBean news = post("soon gone");
        Host.logIn("bob");
        like(news);
        as(alice);
        MainActivity main = Host.openTab(2);
        RecyclerView list = page(main, 1);
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        NetBody delete = new NetBody();
        delete.newsId = news.getNewsId();
        // The post is deleted on the server after its row was loaded, so the row still opens the
        // likers screen.
        Host.answer(ApiRequests.deleteMyNews(delete));

        // The likers screen opened from the row loaded before the delete: the backend answers "14".
        list.getChildAt(0).performClick();
        GoodListActivity screen = Robolectric.buildActivity(GoodListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Host.waitUntil(() -> Host.text(screen.getWindow().getDecorView()).contains("原帖已被删除"));
        assertEquals("原帖已被删除", ShadowToast.getTextOfLatestToast());

        // Reloaded, the row says so itself.
        ((SmartRefreshLayout) list.getParent()).i();
        Host.waitUntil(() -> Host.text(list).endsWith("原帖\n已删除|"));
        // Once the row marks the post as removed, tapping it starts no activity.
        list.getChildAt(0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loggedOutAsksForLogin() throws Exception {
        // With no user, opening tab 2 starts LoginActivity instead and no MessageFragment is ever
        // attached.
        Host.logOut();
        MainActivity main = Host.openTab(2);
        assertEquals(LoginActivity.class.getName(), started(main));
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            assertFalse(tab instanceof MessageFragment);
        }
    }
}
