/*
 * Tests a user's profile page against a backend taken in setUp and shut down in tearDown. Each
 * test seeds a user with a post and a comment, then opens MineDetailActivity either with the
 * "getUserInfo" extra for another user's page or with "isCurrentUser" for the viewer's own page.
 * It then waits for the toolbar title and the texts in the view pager, and checks the follow
 * button's label, the fans count, the saved user and the intents the page starts.
 */
package com.zalmelio.connotations.android.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.backend.BackendServer;

/** A user's profile page: MineDetailActivity, MineDetailFragment and mine's FollowPresenter. */
@RunWith(RobolectricTestRunner.class)
public class MineDetailActivityTest {
    private BackendServer backend;
    /**
     * Set by each test before text() or click() is used.
     */
    private MineDetailActivity page;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    @After
    public void tearDown() throws Exception {
        Host.logOut();
        backend.shutdown();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Returns the intent the click started, or null when it started none.
     */
    private Intent click(int id) {
        page.findViewById(id).performClick();
        return shadowOf(page).getNextStartedActivity();
    }

    /**
     * Leaves Amy logged in with one post and one comment on that post, so both tabs of her page
     * have content.
     */
    private static UserBean amyWithAPostAndAComment() throws Exception {
        UserBean amy = Host.logIn("amy");
        NetBody post = new NetBody();
        post.content = "amy's joke";
        NewsItemBean news = Host.answer(ApiRequests.postNews(post)).getData();
        NetBody reply = new NetBody();
        reply.newsId = news.getNewsId();
        reply.newsReplyType = "news";
        reply.content = "amy's comment";
        Host.answer(ApiRequests.postNewsReply(reply)).getData();
        return amy;
    }

    /**
     * The user whose page is shown travels in the "getUserInfo" extra.
     */
    private MineDetailActivity open(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineDetailActivity.class);
        intent.putExtra("getUserInfo", userId);
        return Robolectric.buildActivity(MineDetailActivity.class, intent).setup().get();
    }

    @Test
    public void anotherUsersPageShowsPostsAndCommentsFollowsAndOpensFansAndFollows() throws Exception {
        UserBean amy = amyWithAPostAndAComment();
        Host.logIn("bob");
        page = open(amy.getUserId());
        View root = page.findViewById(R.id.viewPager);
        // The title, the post and the comment all load asynchronously, so one wait covers all
        // three.
        Host.waitUntil(() -> "amy".equals(((Toolbar) page.findViewById(R.id.toolbar)).getTitle())
                && Host.text(root).contains("amy's joke|") && Host.text(root).contains("amy's comment|"));
        assertEquals("关注", text(R.id.tvGuanzhu));

        // Follow is a toggle: the fans count goes from 0 to 1 and back to 0 while the label flips
        // between the two texts.
        page.findViewById(R.id.tvGuanzhu).performClick();
        Host.waitUntil(() -> "已关注".equals(text(R.id.tvGuanzhu)));
        assertEquals("1", text(R.id.tv_fans_count));
        page.findViewById(R.id.tvGuanzhu).performClick();
        Host.waitUntil(() -> "关注".equals(text(R.id.tvGuanzhu)));
        assertEquals("0", text(R.id.tv_fans_count));

        // The fans and follows screens get Amy's id under the same keys, "queryUserId" and
        // "userId", that FollowActivityTest passes to them.
        Intent fans = click(R.id.constraintFans);
        assertEquals(FansActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals(amy.getUserId(), fans.getStringExtra("queryUserId"));
        Intent follows = click(R.id.constraintFollow);
        assertEquals(FollowActivity.class.getName(), follows.getComponent().getClassName());
        assertEquals(amy.getUserId(), follows.getStringExtra("userId"));
    }

    @Test
    public void ownPageOffersProfileEditing() throws Exception {
        UserBean amy = amyWithAPostAndAComment();
        // The password is set on the saved user before the page opens, so that the check below can
        // tell if the page's profile refresh drops it.
        amy.setUserPW("secret1");
        AppConfiguration.getInstance().setUserBean(amy).save();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineDetailActivity.class);
        // "isCurrentUser" replaces the "getUserInfo" id, and "isClickComment" is set, so the wait
        // is for Amy's comment.
        intent.putExtra("isCurrentUser", true);
        intent.putExtra("isClickComment", true);
        page = Robolectric.buildActivity(MineDetailActivity.class, intent).setup().get();
        View root = page.findViewById(R.id.viewPager);
        Host.waitUntil(() -> Host.text(root).contains("amy's comment|"));
        // On the viewer's own page the follow button becomes the profile-editing entry and starts
        // EditUserInfoActivity.
        assertEquals("编辑资料", text(R.id.tvGuanzhu));
        // The page saves the fresh profile but keeps the password the next start logs in with.
        assertEquals("secret1", AppConfiguration.getInstance().getUserBean().getUserPW());
        assertEquals(EditUserInfoActivity.class.getName(), click(R.id.tvGuanzhu).getComponent().getClassName());
    }

    @Test
    public void loggedOutFollowingAsksForLogin() throws Exception {
        UserBean amy = Host.logIn("amy");
        // Amy's account exists but nobody is logged in, so the follow click must start
        // LoginActivity for a result instead of sending a follow.
        Host.logOut();
        page = open(amy.getUserId());
        Host.waitUntil(() -> "amy".equals(((Toolbar) page.findViewById(R.id.toolbar)).getTitle()));
        page.findViewById(R.id.tvGuanzhu).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
