/*
 * Checks the home screen's MainFragment: its pager of five tabs, the feed in each tab, the refresh
 * button and the search entry. setUp starts a backend through Host and also a LiveServer, whose
 * host is written into the static KKRemoteDataSource.host so live requests reach it; tearDown
 * stops both. The test posts data and saves the system config fetched from the backend before
 * building MainActivity. It then reads each tab's NewsAdapter through the pager's FragmentAdapter.
 */
package com.zalmelio.connotations.android.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.main.activity.SearchActivity;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.kklive.KKRemoteDataSource;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.backend.BackendServer;
import server.live.LiveServer;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    private BackendServer backend;
    private LiveServer live;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
        live = new LiveServer().start();
        // The field is static, so it is set here, before any activity in the test is built.
        KKRemoteDataSource.host = live.host();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
        live.shutdown();
    }

    private static NewsAdapter feed(FragmentAdapter tabs, int page) {
        // Needs the page's fragment to have a view, so callers select the page in the pager before
        // reading it.
        return (NewsAdapter) ((RecyclerView) tabs.getItem(page).getView().findViewById(R.id.recycler)).getAdapter();
    }

    @Test
    public void tabsShowTheirKindOfPostsRefreshAndOpenSearch() throws Exception {
        Host.logIn("author");
        Host.post("text", "a joke", "");
        Host.post("video", "a clip", "", backend.root() + "clip.mp4");
        // Saved before MainActivity is built.
        AppConfiguration.saveSysConfig(Host.data(() -> ApiRequests.getSysConfig(new NetBody())));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ViewPager pager = main.getView().findViewById(R.id.vp_pager);
        FragmentAdapter tabs = (FragmentAdapter) pager.getAdapter();
        assertEquals(5, tabs.getCount());
        assertTrue(tabs.getItem(0) instanceof RoomListFragment);

        // Tab 1 lists both posts, the text post and the video, while tab 2 lists only the video.
        pager.setCurrentItem(1);
        Host.waitUntil(() -> feed(tabs, 1).getItemCount() == 2);
        pager.setCurrentItem(2);
        Host.waitUntil(() -> feed(tabs, 2).getItemCount() == 1);
        assertEquals("a clip", feed(tabs, 2).getNewsList().get(0).getContents());

        // The new clip is posted after tab 2 has loaded. The refresh button must fetch it, and it
        // appears at index 0, ahead of the older clip.
        Host.post("video", "another clip", "", backend.root() + "clip2.mp4");
        main.getView().findViewById(R.id.ivRefresh).performClick();
        Host.waitUntil(() -> feed(tabs, 2).getItemCount() == 2);
        assertEquals("another clip", feed(tabs, 2).getNewsList().get(0).getContents());

        main.getView().findViewById(R.id.search).performClick();
        // Robolectric records the started intent instead of launching it, so the test checks the
        // target class name.
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
