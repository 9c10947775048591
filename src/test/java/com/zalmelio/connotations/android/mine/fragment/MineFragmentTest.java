/*
 * Tests the Mine tab of the main screen against a backend taken in setUp and shut down in
 * tearDown. The tests open MainActivity, select a tab through the bottom bar and read the user
 * card's texts. Each entry is clicked and the intent it starts is checked: the screen it opens
 * when logged in, or LoginActivity for a result when logged out.
 */
package com.zalmelio.connotations.android.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.activity.FansActivity;
import com.zalmelio.connotations.android.mine.activity.FavoriteActivity;
import com.zalmelio.connotations.android.mine.activity.FollowActivity;
import com.zalmelio.connotations.android.mine.activity.HistoryActivity;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.android.mine.activity.SettingActivity;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.backend.BackendServer;

/** The Mine tab of the main screen: MineFragment with UserQueryPresenter. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private BackendServer backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    @After
    public void tearDown() throws Exception {
        Host.logOut();
        backend.shutdown();
    }

    /**
     * tab is the child index in the bottom bar, and 3 is the Mine tab in these tests; idling the
     * main looper runs the work the click posted before the test reads the views.
     */
    private void openTab(int tab) {
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(tab).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void userCardShowsTheCountsAndTheEntriesOpenTheirScreens() throws Exception {
        // Bob follows Amy, and then Amy is stored as the current user, so the card should show 1
        // fan and 0 follows.
        UserBean amy = Host.logIn("amy");
        Host.logIn("bob");
        NetBody follow = new NetBody();
        follow.followedId = amy.getUserId();
        follow.followType = "user";
        follow.follow = "1";
        Host.answer(ApiRequests.postFollow(follow)).getData();
        AppConfiguration.getInstance().setUserBean(amy).save();

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openTab(3);
        // The name is checked without a wait, because it is shown from the saved user without
        // waiting on the backend.
        assertEquals("amy", text(R.id.tv_user_name));
        // Showing the tab again asks the backend for the counts.
        openTab(0);
        openTab(3);
        Host.waitUntil(() -> "1".equals(text(R.id.tv_fans_count)));
        assertEquals("0", text(R.id.tv_follow_count));

        // The posts entry opens the user's own detail page; isClickComment is read with a default
        // of true, so a missing extra fails the check.
        Intent posts = click(R.id.tiezi);
        assertEquals(MineDetailActivity.class.getName(), posts.getComponent().getClassName());
        assertTrue(posts.getBooleanExtra("isCurrentUser", false));
        assertFalse(posts.getBooleanExtra("isClickComment", true));
        // The comments entry opens the same page with isClickComment set to true.
        assertTrue(click(R.id.comment).getBooleanExtra("isClickComment", false));
        assertEquals(FavoriteActivity.class.getName(), click(R.id.collect).getComponent().getClassName());
        assertEquals(HistoryActivity.class.getName(), click(R.id.history).getComponent().getClassName());
        assertEquals(FansActivity.class.getName(), click(R.id.constraintFans).getComponent().getClassName());
        assertEquals(FollowActivity.class.getName(), click(R.id.constraintFollow).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), click(R.id.setting).getComponent().getClassName());
    }

    @Test
    public void loggedOutTheCardOffersLoginAndEveryEntryAsksForIt() throws Exception {
        Host.logOut();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openTab(3);
        // A logged-out card shows the login prompt as its name and 0 fans.
        assertEquals("登录/注册", text(R.id.tv_user_name));
        assertEquals("0", text(R.id.tv_fans_count));
        // getNextStartedActivityForResult takes each started intent off the queue, so every pass
        // checks only its own click, and a click that started nothing gives null and fails.
        for (int id : new int[]{R.id.containerLogin, R.id.tiezi, R.id.comment, R.id.collect, R.id.history,
                R.id.constraintFans, R.id.constraintFollow}) {
            main.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        }
    }
}
