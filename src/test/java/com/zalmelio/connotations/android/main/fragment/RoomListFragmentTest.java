/*
 * Drives MainActivity's first room-list tab end to end against a local LiveServer and the backend
 * from Host. The test seeds categories and rooms, builds the activity, then reads the tab bar and
 * the two-column grid of the RoomListFragment nested in MainFragment. setUp has to run before the
 * activity is built, because it points KKRemoteDataSource at the live server, clears the category
 * list held by KKCataListManager's shared instance and saves the backend's system config. The test
 * then covers paging, returning to the first page, a category switch and a tap that starts
 * RoomActivity, in that order, and each step waits on the adapter count the previous step leaves.
 */
package com.zalmelio.connotations.android.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmeto.meshow.room.RoomActivity;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.main.adapter.KKRoomAdapter;
import com.zalmelio.connotations.kklive.KKCataListManager;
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
public class RoomListFragmentTest {
    /**
     * Both servers belong to one test and are shut down in tearDown, so rooms seeded here do not
     * reach the next test.
     */
    private BackendServer backend;
    private LiveServer live;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
        live = new LiveServer().start();
        KKRemoteDataSource.host = live.host();
        // The KKCataListManager instance is shared by every test in the run, so a category list
        // loaded earlier is dropped here and the tab has to ask the live server again.
        KKCataListManager.getInstance().cataListModel = null;
        AppConfiguration.saveSysConfig(Host.data(() -> ApiRequests.getSysConfig(new NetBody())));
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
        live.shutdown();
    }

    /**
     * Every room built here has the same liveStatus, onlineCount and poster, so grid cells differ
     * only by id and name.
     */
    private static LiveServer.Room room(long id, String name) {
        LiveServer.Room room = new LiveServer.Room(id, name);
        room.liveStatus = 1;
        room.onlineCount = 7;
        room.poster_path_272 = "http://127.0.0.1:1/poster.jpg";
        return room;
    }

    /**
     * A view holder exists only for a position that has been laid out. The grid is scrolled there
     * and the main looper idled first, and a position that still has no holder makes the lookup
     * throw a NullPointerException.
     */
    private static String name(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvNickName)).getText().toString();
    }

    @Test
    public void liveTabShowsCategoriesAndRoomsPagesAndOpensARoom() throws Exception {
        live.addCategory(3, "唱歌");
        for (int i = 0; i < 25; i++) live.addRecommended(room(100 + i, "star " + i));
        live.addRoom(3, room(300, "singer"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RoomListFragment rooms = (RoomListFragment) main.getChildFragmentManager().getFragments().get(0);
        RecyclerView grid = rooms.getView().findViewById(R.id.recyclerView);
        KKRoomAdapter adapter = (KKRoomAdapter) grid.getAdapter();
        ViewGroup tags = rooms.getView().findViewById(R.id.tag_group);

        // Twenty-five recommended rooms are seeded but the first page holds twenty, and the tag
        // bar has the two fixed tags ahead of category 3, hence the counts 3 and 20.
        Host.waitUntil(() -> tags.getChildCount() == 3 && adapter.getItemCount() == 20);
        assertEquals("推荐", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("热门", ((TextView) tags.getChildAt(1)).getText().toString());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("star 0", name(grid, 0));

        // Scrolling to 19 puts the last loaded row on screen, and the drag that follows (400 then
        // 100) is expected to fetch the next page, which raises the count from 20 to 25.
        name(grid, 19);
        Host.drag(((ViewGroup) rooms.getView()).getChildAt(0), 400, 100);
        Host.waitUntil(() -> adapter.getItemCount() == 25);
        assertEquals("star 24", name(grid, 24));

        name(grid, 0);
        // From the top, the opposite drag reloads from the start, so the count falls back to 20
        // and row 19 is "star 19" again.
        Host.drag(((ViewGroup) rooms.getView()).getChildAt(0), 100, 400);
        Host.waitUntil(() -> adapter.getItemCount() == 20 && "star 19".equals(name(grid, 19)));

        // The third tag is category 3, which holds the single room "singer", so the list shrinks
        // to one item.
        tags.getChildAt(2).performClick();
        Host.waitUntil(() -> adapter.getItemCount() == 1);
        name(grid, 0);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivRoomShader).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), opened.getComponent().getClassName());
    }
}
