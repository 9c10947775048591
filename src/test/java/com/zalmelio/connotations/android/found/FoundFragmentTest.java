/*
 * Tests the Discover tab, bottom tab 1 of MainActivity, against a fresh backend replacement for
 * each test. Each test adds topics with addTopic, logs in through Host, opens the tab, and runs
 * the main looper until a list reaches the expected count. tab and page find the Discover fragment
 * among the activity's fragments and its pages among that fragment's child fragments. follow and
 * followed call the backend directly through ApiRequests, to set up or check what is followed
 * without going through the screen. The counts rely on a page of 10: 11 or 12 topics show as 10 at
 * first and reach the full count after a scroll to the end.
 */
package com.zalmelio.connotations.android.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.activity.SearchTopicActivity;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;
import com.zalmelio.connotations.android.found.fragment.TopicFragment;
import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.android.main.fragment.RecommendFragment;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.publish.activity.AddTopicActivity;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.backend.BackendServer;

/** The Discover tab as MainActivity hosts it: followed topics, all topics, the topic page. */
@RunWith(RobolectricTestRunner.class)
public class FoundFragmentTest {
    /**
     * Started before each test; addTopic returns the id that follow needs.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /**
     * Throws an AssertionError when MainActivity holds no FoundFragment.
     */
    private static FoundFragment tab(MainActivity main) {
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (shown instanceof FoundFragment) {
                return (FoundFragment) shown;
            }
        }
        throw new AssertionError("no FoundFragment");
    }

    /**
     * Returns the first child fragment of the given type, or throws an AssertionError naming the
     * type.
     */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment page : tab(main).getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void showFollowedPage(MainActivity main) throws Exception {
        ((TabLayout) tab(main).getView().findViewById(R.id.tab_layout)).getTabAt(0).select();
        // The condition is true at once, so this only idles the main looper once and lets the tab
        // selection settle.
        Host.waitUntil(() -> true);
        assertEquals(0, ((ViewPager) tab(main).getView().findViewById(R.id.vp_pager)).getCurrentItem());
    }

    private static void loadMore(RecyclerView list, int expected) throws Exception {
        // Scrolls far past the end to trigger loading the next page, then waits until the adapter
        // holds the expected total.
        list.scrollBy(0, 100000);
        Host.waitUntil(() -> list.getAdapter().getItemCount() == expected);
    }

    private static void follow(String followedId) throws Exception {
        NetBody body = new NetBody();
        body.followedId = followedId;
        body.followType = "topic";
        body.follow = "1";
        Host.answer(ApiRequests.postFollow(body));
    }

    /**
     * Asks for page 0 with room for 100, which covers every topic these tests follow.
     */
    private static List<FollowBean> followed() throws Exception {
        NetBody body = new NetBody();
        body.followType = "topic";
        body.page = 0;
        body.size = 100;
        return Host.answer(ApiRequests.getFollowList(body)).getData();
    }

    @Test
    public void followedTopicsPageAndUnfollowAfterAConfirm() throws Exception {
        Host.logIn("alice");
        // 11 follows, one more than a page, so the second page is needed to reach them all.
        for (int i = 0; i < 11; i++) {
            follow(backend.addTopic("topic" + i, ""));
        }
        MainActivity main = Host.openTab(1);
        showFollowedPage(main);
        RecyclerView list = page(main, FollowTopicFragment.class).getView().findViewById(R.id.recycler);
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // topic10 was followed last and shows first, so this list runs newest first.
        assertTrue(Host.text(list.getChildAt(0)), Host.text(list.getChildAt(0)).startsWith("topic10|"));
        loadMore(list, 11);

        list.scrollToPosition(0);
        Host.waitUntil(() -> true);
        // Tapping a row opens the topic page, carrying the row's FollowBean under "followBean".
        list.getChildAt(0).performClick();
        Intent topicPage = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchTopicActivity.class.getName(), topicPage.getComponent().getClassName());
        assertEquals("topic10", ((FollowBean) topicPage.getParcelableExtra("followBean")).getFollowName());

        // Unfollowing asks for a confirm first; the dialog's button id is spelled as it stands.
        list.getChildAt(0).findViewById(R.id.tvFollow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.conform).performClick();
        // After the unfollow, 10 topics remain both on screen and on the backend, and topic9 moves
        // to the top.
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, followed().size());
        assertTrue(Host.text(list).startsWith("topic9|"));

        // A pull reloads from the first page.
        follow(backend.addTopic("new topic", ""));
        ((SmartRefreshLayout) page(main, FollowTopicFragment.class).getView().findViewById(R.id.swipeToLoadLayout)).i();
        // 12 are now followed, but the pull reloads only the first page, so the list holds 10 with
        // the new topic first.
        Host.waitUntil(() -> Host.text(list).startsWith("new topic|"));
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void allTopicsPagedFollowedAndOpened() throws Exception {
        Host.logIn("alice");
        // None of these is followed, so the list is of all topics: 10 at first, then 12 after
        // loading more.
        for (int i = 0; i < 12; i++) {
            backend.addTopic("topic" + i, "");
        }
        MainActivity main = Host.openTab(1);
        RecyclerView list = page(main, TopicFragment.class).getView().findViewById(R.id.recycler);
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(list.isShown());
        loadMore(list, 12);

        list.scrollToPosition(0);
        Host.waitUntil(() -> true);
        list.getChildAt(0).findViewById(R.id.tvFollow).performClick();
        // The follow button toggles. The first tap makes the row show the followed label and
        // follows topic0 on the backend, and the second tap undoes both.
        Host.waitUntil(() -> Host.text(list.getChildAt(0)).contains("已关注"));
        assertEquals("topic0", followed().get(0).getFollowName());
        list.getChildAt(0).findViewById(R.id.tvFollow).performClick();
        Host.waitUntil(() -> !Host.text(list.getChildAt(0)).contains("已关注"));
        assertTrue(followed().isEmpty());

        // Here the rows run in the order the topics were added, so row 1 is topic1; it is carried
        // as a TopicBean under "topicBean".
        list.getChildAt(1).performClick();
        Intent topicPage = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchTopicActivity.class.getName(), topicPage.getComponent().getClassName());
        assertEquals("topic1", ((TopicBean) topicPage.getParcelableExtra("topicBean")).getTopicName());
    }

    @Test
    public void topicPageShowsTheTopic() throws Exception {
        Host.logIn("alice");
        backend.addTopic("cats", "");
        NetBody body = new NetBody();
        body.page = 0;
        // Taken from the backend's topic list, so the topic carries the id the backend gave it.
        TopicBean topic = Host.answer(ApiRequests.getTopicList(body)).getData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTopicActivity.class);
        SearchTopicActivity screen = Robolectric.buildActivity(SearchTopicActivity.class,
                intent.putExtra("topicBean", topic)).setup().get();
        Host.waitUntil(() -> true);
        assertEquals("cats|", Host.text(screen.findViewById(R.id.tvTitle)));
        // The feed itself is RecommendFragment's (main area), asked for the posts of this topic.
        RecommendFragment feed = (RecommendFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        // The topic page passes the topic's name to the feed under "newsType".
        assertEquals("cats", feed.getArguments().getString("newsType"));
    }

    @Test
    public void selectModeHandsTheTopicToPublish() throws Exception {
        Host.logIn("alice");
        backend.addTopic("cats", "");
        backend.addTopic("dogs", "");
        AddTopicActivity screen = Robolectric.buildActivity(AddTopicActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Each row reads as three shown texts: the name, an empty one, and the button's label.
        assertEquals("cats||添加话题|dogs||添加话题|", Host.text(list));

        list.getChildAt(1).findViewById(R.id.tvFollow).performClick();
        // In select mode the button ends the screen with the topic's name as its result and
        // follows nothing.
        assertTrue(screen.isFinishing());
        assertEquals("dogs", shadowOf(screen).getResultIntent().getStringExtra("topicName"));
        assertTrue(followed().isEmpty());
    }

    @Test
    public void loggedOutShowsTheLoginPrompt() throws Exception {
        backend.addTopic("cats", "");
        // Logged out before the tab opens, so both pages act for a visitor.
        Host.logOut();
        MainActivity main = Host.openTab(1);
        RecyclerView topics = page(main, TopicFragment.class).getView().findViewById(R.id.recycler);
        Host.waitUntil(() -> topics.getAdapter().getItemCount() == 1);
        topics.getChildAt(0).findViewById(R.id.tvFollow).performClick();
        // A follow tap while logged out shows a toast and starts the login screen.
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        showFollowedPage(main);
        FollowTopicFragment followed = page(main, FollowTopicFragment.class);
        // Waits for the followed page to show its login prompt instead of a list.
        Host.waitUntil(() -> followed.getView().findViewById(R.id.tvLogin) != null);
        followed.getView().findViewById(R.id.tvLogin).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Logs in and follows a new topic named "cats" while the login screen is notionally open.
        Host.logIn("alice");
        follow(backend.addTopic("cats", ""));
        // Hands the main screen an OK result for the login request, after which the followed page
        // loads its list and removes the prompt.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        RecyclerView list = followed.getView().findViewById(R.id.recycler);
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertNull(followed.getView().findViewById(R.id.tvLogin));
        assertTrue(Host.text(list).startsWith("cats|"));
    }
}
