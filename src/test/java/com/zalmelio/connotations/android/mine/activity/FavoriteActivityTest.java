/*
 * Tests the favourites screen end to end against a backend taken in setUp and shut down in
 * tearDown. Each test seeds posts, replies and favourites as one user through ApiRequests, then
 * logs in as another user and opens FavoriteActivity through open(). It then clicks views in the
 * rows that row() lays out, and checks the backend's data, the intents the screen starts, the
 * popup, the dialog and the player. The fields activity and list are only set by open(), so row()
 * and fragment() must run after it.
 */
package com.zalmelio.connotations.android.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.launch.activity.ShareCardActivity;
import com.zalmelio.connotations.android.mine.fragment.FavoriteFragment2;
import com.zalmelio.connotations.media.player.PlayerManager;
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

import server.backend.BackendServer;

/** The favourites screen: FavoriteActivity, FavoriteFragment2, CollectAdapter and NewsInteractionPresenter. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
    /**
     * Set by setUp for each test and shut down in tearDown, so every test talks to the backend it
     * was given.
     */
    private BackendServer backend;
    private FavoriteActivity activity;
    private RecyclerView list;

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
     * The id comes from the server's answer to the post, so later requests can target the same
     * news item; a null videoUrl makes a text-only post, while the second test passes a URL under
     * backend.root().
     */
    private static String post(String content, String videoUrl) throws Exception {
        NetBody body = new NetBody();
        body.content = content;
        body.videoUrl = videoUrl;
        return Host.answer(ApiRequests.postNews(body)).getData().getNewsId();
    }

    /**
     * Favourites the item for whoever is logged in at the call; newsReplyType "news" marks a post,
     * as opposed to the "reply" type the second test uses for a comment, and favorite "1" sets it
     * on.
     */
    private static void favorite(String newsId) throws Exception {
        NetBody body = new NetBody();
        body.newsId = newsId;
        body.newsReplyType = "news";
        body.favorite = "1";
        Host.answer(ApiRequests.postFavorites(body)).getData();
    }

    /**
     * Needs a logged-in user whose favourites are already seeded. setup() runs the activity
     * through create, start and resume, but the rows load asynchronously, so the method waits for
     * firstRowText, the text expected in the list, before returning.
     */
    private void open(String firstRowText) throws Exception {
        activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        list = activity.findViewById(R.id.recycler);
        Host.waitUntil(() -> Host.text(list).contains(firstRowText + "|"));
    }

    /**
     * Under Robolectric the list gets no real layout pass, so this forces a measure and a layout
     * at 320 by 2000 pixels after scrolling. Without it findViewHolderForAdapterPosition returns
     * null and the call to itemView throws. Calling row() again before each click re-lays out the
     * list, so the view holder matches the current adapter data.
     */
    private View row(int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Only valid after open(); the cast fails if the container holds a fragment of another class.
     */
    private FavoriteFragment2 fragment() {
        return (FavoriteFragment2) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void aFavouriteIsLikedSharedAndDeletedAfterAConfirm() throws Exception {
        // Bob owns the post and Amy favourites it, so the like, share and delete below are Amy's
        // actions on someone else's post.
        Host.logIn("bob");
        String joke = post("bob's joke", null);
        Host.logIn("amy");
        favorite(joke);
        open("bob's joke");

        row(0).findViewById(R.id.tvDianzan).performClick();
        NetBody detail = new NetBody();
        detail.newsId = joke;
        // A fresh post starts with no likes, so a count of 1 on the server shows the single click
        // reached the backend.
        Host.waitUntil(() -> Host.answer(ApiRequests.getNewsDetail(detail)).getData().getGoodCount() == 1);

        row(0).findViewById(R.id.tvFenxiang).performClick();
        // The share menu is a PopupWindow, so it is read from the application's shadow rather than
        // the activity's.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.tvWechat).performClick();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareCardActivity.class.getName(), card.getComponent().getClassName());
        // The share card gets the favourite through the "newsItem" bundle, and the WeChat choice
        // is passed as the string "WEIXIN".
        assertEquals("bob's joke", card.getBundleExtra("newsItem").getString("contents"));
        assertEquals("WEIXIN", card.getStringExtra("SHARE_MEDIA"));

        View delete = row(0).findViewById(R.id.ivDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // Deleting needs a confirm: the click only shows a dialog, and the list empties only after
        // its conform button is pressed.
        delete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.conform).performClick();
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // The server's favourites list for Amy is empty as well, so the delete went through to the
        // backend and was not only removed from the adapter.
        assertTrue(Host.answer(ApiRequests.getFavorites(new NetBody())).getData().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyContainer).getVisibility());
    }

    @Test
    public void aFavouriteOpensItsCommentsAndItsOriginalAndPlaysItsVideo() throws Exception {
        Host.logIn("bob");
        String joke = post("bob's joke", null);
        NetBody reply = new NetBody();
        reply.newsId = joke;
        reply.newsReplyType = "news";
        reply.content = "bob's reply";
        // The reply's id is read through getNewsId, and that id is used below to favourite the
        // reply itself.
        String replyId = Host.answer(ApiRequests.postNewsReply(reply)).getData().getNewsId();
        String clip = post("bob's clip", backend.root() + "clip.mp4");
        Host.logIn("amy");
        favorite(joke);
        NetBody favReply = new NetBody();
        favReply.newsId = replyId;
        favReply.newsReplyType = "reply";
        favReply.favorite = "1";
        Host.answer(ApiRequests.postFavorites(favReply)).getData();
        // Favourites are added as joke, reply, clip, and the screen is expected to show the newest
        // first: the clip at row 0, the reply at row 1 and the joke at row 2.
        favorite(clip);
        open("bob's clip");

        row(0).findViewById(R.id.adapterVideoListImage).performClick();
        // A wait on a condition that already holds, done once before the player is checked.
        Host.waitUntil(() -> true);
        assertTrue(PlayerManager.getInstance().isPlaying());
        // The player must hold the same backend.root() based URL the clip was posted with.
        assertEquals(backend.root() + "clip.mp4", PlayerManager.getInstance().getDataSource().a());

        // Row 1 is the favourited reply, and its reference area shows the original post it
        // answers.
        View original = row(1).findViewById(R.id.referenceContainer);
        assertEquals(View.VISIBLE, original.getVisibility());
        original.performClick();
        View overlay = activity.findViewById(R.id.fragment_video_list_comment_container);
        Host.waitUntil(() -> Host.text(overlay).contains("bob's joke|"));
        // The original opens in the comment overlay inside FavoriteFragment2, and back press
        // closes that overlay rather than the activity.
        assertTrue(fragment().isInPageView());
        activity.onBackPressed();
        assertFalse(fragment().isInPageView());

        // Clicking the joke's own row opens its comments in the same overlay, where Bob's reply is
        // listed.
        row(2).performClick();
        Host.waitUntil(() -> Host.text(overlay).contains("bob's reply|"));
        activity.onBackPressed();
        assertFalse(fragment().isInPageView());
    }
}
