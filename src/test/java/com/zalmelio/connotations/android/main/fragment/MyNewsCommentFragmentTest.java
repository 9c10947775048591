/*
 * Exercises MyNewsCommentFragment, the comments tab of a profile page in MineDetailActivity,
 * against a backend created for each test. The helpers post a reply and read a post's replies
 * directly through ApiRequests via Host.data, find the fragment by walking the fragment tree, and
 * scroll a row into view. The test has alice reply twice to bob's post. As carol, it likes alice's
 * newer comment and opens the post it refers to. As alice, it then deletes that comment from her
 * own page.
 */
package com.zalmelio.connotations.android.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.activity.CommentDetailActivity;
import com.zalmelio.connotations.android.main.adapter.CommentAdapter;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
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

import java.util.List;

import server.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyNewsCommentFragmentTest {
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
     * Posts a reply as whichever user Host last logged in and returns the comment the server
     * created.
     */
    static CommentItemBean reply(String newsId, String content) {
        NetBody body = new NetBody();
        body.newsId = newsId;
        body.content = content;
        return Host.data(() -> ApiRequests.postNewsReply(body));
    }

    /**
     * Reads the first page of a post's replies from the server, independent of any screen.
     */
    static List<CommentItemBean> replies(String newsId) {
        NetBody body = new NetBody();
        body.newsId = newsId;
        body.page = 0;
        return Host.data(() -> ApiRequests.getNewsReplies(body));
    }

    /** The comments tab of a profile page. */
    static RecyclerView commentsTab(FragmentActivity profile) throws Exception {
        // A one-element array is used because a lambda can only capture effectively final locals.
        // The wait condition stores the match as a side effect.
        MyNewsCommentFragment[] found = new MyNewsCommentFragment[1];
        Host.waitUntil(() -> (found[0] = find(profile.getSupportFragmentManager())) != null);
        return found[0].getView().findViewById(R.id.recycler);
    }

    private static MyNewsCommentFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            // Searches depth first through every fragment and its child manager and returns the
            // first match, or null. The tab can sit inside a nested manager instead of the
            // activity's own one.
            MyNewsCommentFragment inner = f instanceof MyNewsCommentFragment ? (MyNewsCommentFragment) f : find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myCommentsAreLikedOpenTheirOriginalAndTheirOwnerDeletesThem() throws Exception {
        Host.logIn("bob");
        NewsItemBean post = Host.post("text", "bob's post", "");
        UserBean alice = Host.logIn("alice");
        reply(post.getNewsId(), "first");
        CommentItemBean second = reply(post.getNewsId(), "second");

        Host.logIn("carol");
        // carol opens alice's page by putting alice's user id under the "getUserInfo" extra.
        Intent alicePage = new Intent(RuntimeEnvironment.getApplication(), MineDetailActivity.class).putExtra("getUserInfo", alice.getUserId());
        MineDetailActivity profile = Robolectric.buildActivity(MineDetailActivity.class, alicePage).setup().get();
        RecyclerView comments = commentsTab(profile);
        Host.waitUntil(() -> comments.getAdapter().getItemCount() == 2);
        // Rows are newest first, so row 0 is "second". That is why the like is checked on second's
        // id.
        row(comments, 0).findViewById(R.id.tvDianzan).performClick();
        NetBody detail = new NetBody();
        detail.newsId = second.getNewsId();
        Host.waitUntil(() -> Host.data(() -> ApiRequests.getNewsDetail(detail)).getGoodCount() == 1);

        // The tap records an intent instead of opening a page, so the test builds
        // CommentDetailActivity from that intent. Its thread holds 3 items: the post and the two
        // replies.
        row(comments, 0).findViewById(R.id.referenceContainer).performClick();
        Intent original = shadowOf(profile).getNextStartedActivity();
        CommentDetailActivity detailPage = Robolectric.buildActivity(CommentDetailActivity.class, original).setup().get();
        RecyclerView thread = detailPage.findViewById(R.id.fragment_comment_recycler);
        Host.waitUntil(() -> thread.getAdapter().getItemCount() == 3);
        assertEquals("bob's post", ((CommentAdapter) thread.getAdapter()).getItems().get(0).getContents());

        // Switches the stored current user to alice, so that the "isCurrentUser" page shows her
        // comments with delete buttons.
        AppConfiguration.getInstance().setUserBean(alice).save();
        Intent myPage = new Intent(RuntimeEnvironment.getApplication(), MineDetailActivity.class).putExtra("isCurrentUser", true);
        RecyclerView mine = commentsTab(Robolectric.buildActivity(MineDetailActivity.class, myPage).setup().get());
        Host.waitUntil(() -> mine.getAdapter().getItemCount() == 2);
        // Deletes row 0 ("second") through the confirm dialog. One reply is left on the server,
        // and "first" moves up to row 0.
        row(mine, 0).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.conform).performClick();
        Host.waitUntil(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals(1, replies(post.getNewsId()).size());
        assertEquals("first", ((TextView) row(mine, 0).findViewById(R.id.tvContent)).getText().toString());
    }
}
