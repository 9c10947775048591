/*
 * Robolectric tests that drive MainActivity as the Launcher opens it. They check the bottom tab
 * bar, the publish dialog, the message dot that a pushed like lights, the tab pages dropped on
 * logout, and the order in which Back closes open pages before leaving. Each test gets a fresh
 * Launcher in setUp and stops it in tearDown, so saved users and posts made through it serve that
 * test only. The two private helpers read the tab bar and the pages now visible. Tests click tab
 * children by index 0 to 3 and wait on those helpers rather than asserting a page switch at once.
 */
package com.zalmelio.connotations.android.launch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hct.libcore.Core;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.Launcher;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.FoundFragment;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.fragment.MainFragment;
import com.zalmelio.connotations.android.main.fragment.RecommendFragment;
import com.zalmelio.connotations.android.message.fragment.MessageFragment;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.android.mine.bean.LogoutEvent;
import com.zalmelio.connotations.android.mine.fragment.MineFragment;
import com.zalmelio.connotations.dialog.PublishBottomDialog;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen as the splash opens it: tabs, publish button, pushed messages, logout, Back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Created fresh for each test; every test reaches the app through it.
     */
    private Launcher launcher;

    @Before
    public void setUp() throws Exception {
        launcher = new Launcher();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, failed ones included, so what a test set up through the launcher
        // is ended before the next test starts.
        launcher.stop();
    }

    /**
     * Its children are the tabs in display order; the tests treat index 2 as the messages tab,
     * holding the new-message dot and MessageFragment.
     */
    private static ViewGroup tabs(MainActivity main) {
        return main.findViewById(R.id.bottom_layout);
    }

    /** The tab pages the main screen shows now. */
    private static List<Class<?>> shown(MainActivity main) {
        List<Class<?>> shown = new ArrayList<>();
        // A fragment counts only if it sits in the page container, is added and is not hidden, so
        // pages kept hidden after a switch are left out.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.fragment_container && f.isAdded() && !f.isHidden()) shown.add(f.getClass());
        return shown;
    }

    @Test
    public void theFourTabsOpenAndMessagesAskForALogin() throws Exception {
        // No user is saved before this launch, so the messages tab below starts LoginActivity
        // instead of switching pages.
        MainActivity main = launcher.launch();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs(main).getChildCount(); i++)
            titles.add(((TextView) tabs(main).getChildAt(i).findViewById(R.id.itemText)).getText().toString());
        // Comparing the list's toString checks all four labels and their order in one assertion.
        assertEquals("[首页, 动态, 消息, 我的]", titles.toString());
        // At start only the first tab's page is visible.
        assertEquals(Arrays.asList(MainFragment.class), shown(main));

        tabs(main).getChildAt(1).performClick();
        // Waited for rather than asserted, because the second page shows up only after the click
        // is handled.
        Host.waitUntil(() -> shown(main).equals(Arrays.asList(FoundFragment.class)));
        tabs(main).getChildAt(2).performClick();
        // The click starts the login screen, and the visible page stays the second tab's one, as
        // checked next.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Arrays.asList(FoundFragment.class), shown(main));
        tabs(main).getChildAt(3).performClick();
        Host.waitUntil(() -> shown(main).equals(Arrays.asList(MineFragment.class)));

        // ShadowDialog.getLatestDialog gives the most recent dialog, so these checks must follow
        // the click directly.
        main.findViewById(R.id.publish).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PublishBottomDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPushedMessageLightsTheMessagesDot() throws Exception {
        UserBean bob = launcher.savedUser("bob", "secret1");
        launcher.savedUser("eve", "secret1");
        NewsItemBean post = launcher.post("hello from eve");
        MainActivity main = launcher.launch();
        // The dot sits inside the messages tab and is hidden before anything is pushed.
        View dot = tabs(main).getChildAt(2).findViewById(R.id.newMessageFlag);
        assertEquals(View.GONE, dot.getVisibility());

        // Bob likes Eve's post; the backend pushes it over Eve's WebSocket.
        NetBody like = new NetBody();
        like.userId = bob.getUserId();
        // Core.a takes userId, so sign is computed only after userId has been set.
        like.sign = Core.a(like.ts, like.userId);
        like.newsId = post.getNewsId();
        like.newsReplyType = "news";
        like.clickGood = "1";
        // Both handlers are empty because the test only needs the request sent; its effect is
        // checked through the dot.
        ApiRequests.postClickGood(like).subscribe(r -> { }, e -> { });
        Host.waitUntil(() -> dot.getVisibility() == View.VISIBLE);
    }

    @Test
    public void logoutDropsTheLoginOnlyTabs() throws Exception {
        // With a saved user, the second and third tabs switch pages instead of starting
        // LoginActivity.
        launcher.savedUser("fay", "secret1");
        MainActivity main = launcher.launch();
        // Opening the second and third tabs creates their fragments, so the check after logout has
        // something that must be gone.
        tabs(main).getChildAt(1).performClick();
        tabs(main).getChildAt(2).performClick();
        Host.waitUntil(() -> shown(main).equals(Arrays.asList(MessageFragment.class)));

        // What the settings screen does on logout.
        Host.logOut();
        // MainActivity reacts to this event on the default EventBus; the logged-in state was
        // already cleared on the line before.
        EventBus.getDefault().post(new LogoutEvent());
        tabs(main).getChildAt(0).performClick();
        Host.waitUntil(() -> shown(main).equals(Arrays.asList(MainFragment.class)));
        // After logout neither fragment remains in the fragment manager at all, not merely hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            assertFalse(f instanceof FoundFragment || f instanceof MessageFragment);
        // With the user gone, the messages tab again starts LoginActivity.
        tabs(main).getChildAt(2).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesWhatIsOpenThenNeedsTwoPressesToLeave() throws Exception {
        // Set before the launch so that it holds from the start of the app.
        launcher.backend.enableLive = false;
        launcher.savedUser("gus", "secret1");
        // The post carries one picture URL on the backend, so the feed row has a picture to open
        // later.
        launcher.post("a post to open", launcher.backend.root() + "pic.jpg");
        MainActivity main = launcher.launch();
        // Waits until the first feed row, with its comment button, is bound in the home page.
        Host.waitUntil(() -> Launcher.homePage(main).getView().findViewById(R.id.tvPinglun) != null);
        RecommendFragment feed = (RecommendFragment) Launcher.homePage(main);
        // The post's comment page hides the tab bar; Back closes it.
        feed.getView().findViewById(R.id.tvPinglun).performClick();
        // The tab bar's visibility tells when the comment page is open and, later, closed.
        Host.waitUntil(() -> tabs(main).getVisibility() == View.GONE);
        main.onBackPressed();
        Host.waitUntil(() -> tabs(main).getVisibility() == View.VISIBLE);
        assertFalse(feed.isCommentShowing());
        // The picture viewer: Back closes it.
        ((ViewGroup) feed.getView().findViewById(R.id.l_pictures)).getChildAt(0).performClick();
        Host.waitUntil(feed::isImageWatcherOpen);
        main.onBackPressed();
        Host.waitUntil(() -> !feed.isImageWatcherOpen());
        // Closing the viewer takes a Back that must not count toward leaving: the task is still in
        // front.
        assertFalse(shadowOf(main).isTaskMovedToBack());

        // With nothing open, the first Back only shows a toast and leaves the task in front; the
        // second moves the task to back.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void aTouchOnTheFirstRowsAvatarOpensItsAuthorAndTheListsBackClosesACommentPage() throws Exception {
        launcher.backend.enableLive = false;
        UserBean amy = launcher.savedUser("amy", "secret1");
        launcher.post("amy's post");
        launcher.savedUser("gus", "secret1");
        MainActivity main = launcher.launch();
        Host.waitUntil(() -> Launcher.homePage(main).getView().findViewById(R.id.ivHead) != null);
        RecommendFragment feed = (RecommendFragment) Launcher.homePage(main);
        // The first row's avatar opens MineDetailActivity with the author's id under the extra key
        // getUserInfo.
        Host.tap(feed.getView().findViewById(R.id.ivHead));
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(MineDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(amy.getUserId(), profile.getStringExtra("getUserInfo"));

        Host.tap(feed.getView().findViewById(R.id.tvPinglun));
        Host.waitUntil(feed::isCommentShowing);
        // The list's own back button closes the comment page as Back does, which the tab bar's
        // return to visible shows.
        Host.tap(feed.getView().findViewById(R.id.fragment_video_list_back));
        Host.waitUntil(() -> tabs(main).getVisibility() == View.VISIBLE);
        assertFalse(feed.isCommentShowing());
    }
}
