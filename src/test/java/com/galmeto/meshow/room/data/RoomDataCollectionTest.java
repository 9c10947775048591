/*
 * Checks how RoomDataCollection.fromKey maps list keys to server room lists, and how load reports
 * them. Each load reports a page through onLoaded, and for some keys also calls onMerged with
 * rooms from the "channel:886" list added after the page. setUp fills that list with rooms 8860 to
 * 8862. The item offset is the static field pageIndex, which each load sets and tearDown puts back
 * to 0. Otherwise a later test in the same JVM would start at a stale offset.
 */
package com.galmeto.meshow.room.data;

import static org.junit.Assert.assertEquals;

import com.galmeto.kkcommon.struct.RoomItem;
import com.galmeto.kkcommon.util.Util;
import com.zalmelio.connotations.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.live.LiveSdkServer;

@RunWith(RobolectricTestRunner.class)
public class RoomDataCollectionTest {
    private LiveSdkServer server;
    /**
     * Both fields are written by the callback and polled by the wait in load, so they hold only
     * the latest call's result.
     */
    private List<Long> loaded;
    private List<Long> merged;

    @Before
    public void setUp() throws Exception {
        server = Host.liveSdk();
        for (int i = 0; i < 3; i++) {
            server.rooms("channel:886").add(new LiveSdkServer.Room(8860 + i, "cdn" + i));
        }
    }

    @After
    public void tearDown() throws Exception {
        RoomDataCollection.pageIndex = 0;
        server.shutdown();
    }

    private static List<Long> ids(List<RoomItem> items) {
        List<Long> ids = new ArrayList<>();
        for (RoomItem item : items) {
            ids.add(item.roomId);
        }
        return ids;
    }

    /** Loads the key's list at the item offset and waits for its load, or for the CDN top-up after it. */
    private void load(String key, int pageIndex, boolean waitForMerge) throws Exception {
        // Clearing both results first means the wait cannot be satisfied by a previous load.
        loaded = null;
        merged = null;
        RoomDataCollection.pageIndex = pageIndex;
        RoomDataCollection.fromKey(key).load(new RoomDataCollection.DataCallback() {
            @Override
            public void onMerged(ArrayList<RoomItem> items) {
                merged = ids(items);
            }

            @Override
            public void onLoaded(ArrayList<RoomItem> items) {
                loaded = ids(items);
            }
        });
        // Keys that top up must be awaited on the merge, because onLoaded comes before it.
        Host.waitUntil(() -> waitForMerge ? merged != null : loaded != null);
    }

    @Test
    public void pagesAChannelAndTopsUpAShortPageFromTheCdn() throws Exception {
        for (int i = 0; i < 25; i++) {
            server.rooms("channel:7").add(new LiveSdkServer.Room(700 + i, "room" + i));
        }
        // Room 721 gets state 0 and room 722 gets kind 12; the second page expects neither of
        // them.
        server.rooms("channel:7").get(21).state = 0;
        server.rooms("channel:7").get(22).kind = 12;
        // Room 720 is also put on the top-up list, and the merged list must not repeat it.
        server.rooms("channel:886").add(server.rooms("channel:7").get(20));

        load(Util.getPrefix() + "Channel.7", 0, false);
        // A first page from offset 0 holds 20 rooms, 700 through 719, although the channel has 25.
        assertEquals(20, loaded.size());
        assertEquals(700L, (long) loaded.get(0));

        // The ".banner" suffix still reaches channel 7, and starting at offset 20 leaves rooms 720
        // to 724. Dropping 721 and 722 gives 720, 723 and 724.
        load(Util.getPrefix() + "Channel.7.banner", 20, true);
        List<Long> page2 = new ArrayList<>();
        page2.add(720L);
        page2.add(723L);
        page2.add(724L);
        assertEquals(page2, loaded);
        // Three rooms are short of a page, so they are topped up with 8860 to 8862; the copy of
        // 720 is not added a second time.
        page2.add(8860L);
        page2.add(8861L);
        page2.add(8862L);
        assertEquals(page2, merged);
    }

    @Test
    public void eachKeyReachesItsList() throws Exception {
        LiveSdkServer.User user = server.addUser("kkuser1", "secret1");
        server.rooms("follow:" + user.userId).add(new LiveSdkServer.Room(101, "followed"));
        server.rooms("manage:" + user.userId).add(new LiveSdkServer.Room(102, "managed"));
        server.rooms("recFollow").add(new LiveSdkServer.Room(103, "recommended to follow"));
        server.rooms("recommend").add(new LiveSdkServer.Room(104, "recommended"));
        server.rooms("liveDynamic").add(new LiveSdkServer.Room(105, "just live"));
        server.rooms("hot:1").add(new LiveSdkServer.Room(106, "hot"));
        server.rooms("hotStar").add(new LiveSdkServer.Room(107, "star"));
        // The follow, manage and follow-recommendation lists are stored under the user's id, so
        // login must come before loading them.
        Host.liveLogIn(user);

        load(Util.getKey(null, "My.Follow"), 0, true);
        assertEquals(101L, (long) loaded.get(0));
        load(Util.getKey(null, "My.Manage"), 0, true);
        assertEquals(102L, (long) loaded.get(0));
        load(Util.getKey(null, "My.RecFollow"), 0, true);
        assertEquals(103L, (long) loaded.get(0));
        // Channel 16 reaches the "recommend" list, not a "channel:16" list.
        load(Util.getPrefix() + "Channel.16", 0, true);
        assertEquals(104L, (long) loaded.get(0));
        load(Util.getKey(null, "Home.Floating.LiveDynamic"), 0, true);
        assertEquals(105L, (long) loaded.get(0));
        load(Util.getKey("Hot", "new"), 0, true);
        assertEquals(106L, (long) loaded.get(0));
        load(Util.getKey("Hot", "star"), 0, true);
        // Only the merged list is checked for the star key.
        assertEquals(107L, (long) merged.get(0));
        // A key with no mapping falls back to the top-up list, so its first room is 8860.
        load("other", 0, false);
        assertEquals(8860L, (long) loaded.get(0));
    }
}
