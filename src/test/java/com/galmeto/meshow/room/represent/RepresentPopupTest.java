/*
 * Checks RepresentPopup, which shows the ranking for room 500, gives each fan row a tap callback,
 * and has a separate row for the logged-in viewer. The ranking comes from the local server and
 * arrives asynchronously. Each test therefore waits on the list adapter, and on the self row or
 * the empty view, before asserting. Every tap sends the fan's id to the tapped list.
 */
package com.galmeto.meshow.room.represent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galmeto.meshow.room.R;
import com.zalmelio.connotations.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.live.LiveSdkServer;

@RunWith(RobolectricTestRunner.class)
public class RepresentPopupTest {
    private LiveSdkServer server;
    private Activity host;
    private final List<Long> tapped = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Host.liveSdk();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private RepresentPopup show() {
        // The tap callback is tapped::add, so each tap appends the tapped fan's id.
        RepresentPopup popup = new RepresentPopup(host, 500, tapped::add);
        popup.show(host.getWindow().getDecorView());
        return popup;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void ranksEightWithTheUsersOwnRow() throws Exception {
        LiveSdkServer.User viewer = server.addUser("viewer", "secret1");
        for (int i = 1; i <= 8; i++) {
            // Fans 901 to 908 get scores 99 down to 92, which puts them in that order above the
            // viewer's 50.
            server.ranking(500).add(new LiveSdkServer.Ranked(900 + i, "fan" + i, 100 - i));
        }
        LiveSdkServer.Ranked self = new LiveSdkServer.Ranked(viewer.userId, "viewer", 50);
        self.shareCount = 3;
        server.ranking(500).add(self);
        Host.liveLogIn(viewer);

        RepresentPopup popup = show();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.kk_represent_list);
        FrameLayout selfRow = (FrameLayout) popup.getContentView().findViewById(R.id.kk_represent_self);
        // The list must stop at eight rows; the ninth entry, the viewer, is expected only in the
        // self row, which gets a single child view.
        Host.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 8 && selfRow.getChildCount() == 1);

        ListAdapter adapter = list.getAdapter();
        View first = adapter.getView(0, null, list);
        assertEquals("fan1", text(first, R.id.name));
        // The first row shows the anchor_idx view, while the fifth row hides it and shows its rank
        // as text instead.
        assertEquals(View.VISIBLE, first.findViewById(R.id.anchor_idx).getVisibility());
        View fifth = adapter.getView(4, null, list);
        assertEquals("5", text(fifth, R.id.txt_anchor));
        assertEquals(View.GONE, fifth.findViewById(R.id.anchor_idx).getVisibility());
        fifth.findViewById(R.id.item_bg).performClick();
        // Clicking the fifth row's background reports fan 905.
        assertEquals(905L, (long) tapped.get(0));

        assertEquals(View.VISIBLE, selfRow.getVisibility());
        assertEquals("viewer", text(selfRow, R.id.name));
        // With eight fans scoring higher, the viewer's own row shows rank 9 and includes the share
        // count of 3.
        assertEquals("9", text(selfRow, R.id.txt_anchor));
        assertTrue(text(selfRow, R.id.share_count).contains("3"));
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.kk_represent_empty).getVisibility());
    }

    @Test
    public void aGuestGetsTheListOnlyAndAnEmptyRankingSaysSo() throws Exception {
        server.ranking(500).add(new LiveSdkServer.Ranked(901, "fan1", 10));
        RepresentPopup popup = show();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.kk_represent_list);
        Host.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Without login there is no viewer to rank, so the self row stays hidden even though the
        // list loaded.
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.kk_represent_self).getVisibility());

        server.ranking(500).clear();
        RepresentPopup empty = show();
        // A second popup is shown after the ranking is cleared; with no entries it must show the
        // empty view.
        Host.waitUntil(() -> empty.getContentView().findViewById(R.id.kk_represent_empty).getVisibility() == View.VISIBLE);
    }
}
