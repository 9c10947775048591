/*
 * Drives SearchActivity under Robolectric against a backend server created for each test in setUp
 * and shut down in tearDown. The static helpers type a query and send the search editor action,
 * find the results list, switch result tabs and bring a row on screen before it is read. The tests
 * chain these helpers to check each result tab, following a user and a topic, the saved search
 * history and its clearing, and a recreated activity.
 */
package com.zalmelio.connotations.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.net.requestBody.NetBody;
import com.zalmelio.connotations.net.retrofit.ApiRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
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
     * Sets the text and then sends IME_ACTION_SEARCH, as the keyboard's search key would. It then
     * idles the main looper so that work posted by the search runs before the caller checks the
     * results.
     */
    static void search(SearchActivity activity, String key) {
        TextView box = activity.findViewById(R.id.edit_text);
        box.setText(key);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView results(SearchActivity activity) {
        // Looks for the recycler only inside search_container. Callers check the result for null
        // because the list may not exist before the first search finishes.
        return activity.findViewById(R.id.search_container).findViewById(R.id.recycler);
    }

    /** Shows a result tab and waits for its rows. */
    static RecyclerView tab(SearchActivity activity, int tab, int rows) throws Exception {
        // The list is found again through results() on each check, so a list replaced by the new
        // tab is still seen. Waiting for the exact row count shows that this tab's data has
        // arrived.
        activity.findViewById(tab).performClick();
        Host.waitUntil(() -> results(activity).getVisibility() == View.VISIBLE && results(activity).getAdapter() != null
                && results(activity).getAdapter().getItemCount() == rows);
        return results(activity);
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition finds only rows that are laid out, so the row is
        // scrolled to and the looper idled first.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the first page (page 0) of the logged-in user's follows of the given type straight
     * from the server, to confirm that a follow tapped in the UI was stored.
     */
    static List<FollowBean> follows(String type) {
        NetBody body = new NetBody();
        body.followType = type;
        body.page = 0;
        return Host.data(() -> ApiRequests.getFollowList(body));
    }

    @Test
    public void searchShowsEachResultTabFollowsAndKeepsItsHistoryUntilCleared() throws Exception {
        // catlover posts two matches for "cat" (a video and an image under topic "cats") and one
        // post that does not match. Bob then searches, so the first view shows 2 rows and each tab
        // shows 1.
        Host.logIn("catlover");
        Host.post("video", "a cat video", "", backend.root() + "clip.mp4");
        Host.post("image", "a cat picture", "cats", backend.root() + "a.jpg");
        Host.post("text", "a dog joke", "dogs");
        Host.logIn("bob");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();

        search(activity, "cat");
        Host.waitUntil(() -> results(activity) != null && results(activity).getVisibility() == View.VISIBLE
                && results(activity).getAdapter() != null && results(activity).getAdapter().getItemCount() == 2);
        assertEquals("a cat video", ((TextView) row(tab(activity, R.id.tv_video, 1), 0).findViewById(R.id.tvContent)).getText().toString());
        assertEquals("a cat picture", ((TextView) row(tab(activity, R.id.tv_image, 1), 0).findViewById(R.id.tvContent)).getText().toString());
        row(tab(activity, R.id.tv_user, 1), 0).findViewById(R.id.tvFollow).performClick();
        // The lambda reads row 0 again on each check and waits for the button text to change to
        // the expected followed label.
        Host.waitUntil(() -> "已关注".equals(((TextView) row(results(activity), 0).findViewById(R.id.tvFollow)).getText().toString()));
        row(tab(activity, R.id.tv_topic, 1), 0).findViewById(R.id.tvFollow).performClick();
        Host.waitUntil(() -> "已关注".equals(((TextView) row(results(activity), 0).findViewById(R.id.tvFollow)).getText().toString()));
        // Bob is still logged in, so these are Bob's follows: the user and the topic tapped above.
        assertEquals("catlover", follows("user").get(0).getFollowName());
        assertEquals("cats", follows("topic").get(0).getFollowName());

        // "zebra" matches nothing, so the test waits for the empty container instead of rows.
        search(activity, "zebra");
        Host.waitUntil(() -> activity.findViewById(R.id.emptyContainer).getVisibility() == View.VISIBLE);

        // Back closes the results and shows the history tags, newest first. After "cat" then
        // "zebra", tag 0 is "zebra" and the last tag is "cat", so clicking it runs "cat" again and
        // gives the same 2 rows.
        activity.onBackPressed();
        ViewGroup tags = activity.findViewById(R.id.flowlayout);
        Host.waitUntil(() -> tags.getChildCount() > 0);
        assertEquals("zebra", ((TextView) tags.getChildAt(0)).getText().toString());
        tags.getChildAt(tags.getChildCount() - 1).performClick();
        Host.waitUntil(() -> results(activity) != null && results(activity).getAdapter() != null
                && results(activity).getAdapter().getItemCount() == 2);
        activity.onBackPressed();

        // Clears the history through the confirm dialog. The count is checked without waiting, and
        // a newly built activity proves that the clearing was saved and not only removed from the
        // view.
        activity.findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.conform).performClick();
        assertEquals(0, tags.getChildCount());
        SearchActivity reopened = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) reopened.findViewById(R.id.flowlayout)).getChildCount());
    }

    @Test
    public void aTurnedScreenKeepsOneSearchPageAndBackStillClosesTheResults() throws Exception {
        // recreate() rebuilds the activity as a screen rotation would. After back, exactly one
        // fragment must remain, so the rebuild did not stack a second search page and back still
        // removed the results.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        search(controller.get(), "cat");
        SearchActivity turned = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        turned.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, turned.getSupportFragmentManager().getFragments().size());
    }
}
