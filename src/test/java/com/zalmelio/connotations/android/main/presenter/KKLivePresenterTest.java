/*
 * Exercises KKLivePresenter directly, with no activity. setUp points KKRemoteDataSource at a fresh
 * LiveServer, clears the category list cached by KKCataListManager and attaches an anonymous
 * RoomListView that only records what it receives. Category results land in the categories field
 * and each room page is appended to pages, so the helpers wait on those two fields changing; the
 * other view callbacks do nothing. tearDown detaches the view before stopping the server.
 */
package com.zalmelio.connotations.android.main.presenter;

import static org.junit.Assert.assertEquals;

import com.zalmelio.connotations.Host;
import com.zalmelio.connotations.android.main.contract.RoomListView;
import com.zalmelio.connotations.kklive.KKCataListManager;
import com.zalmelio.connotations.kklive.KKCataListModel;
import com.zalmelio.connotations.kklive.KKCataModel;
import com.zalmelio.connotations.kklive.KKRemoteDataSource;
import com.zalmelio.connotations.kklive.KKRoomListModel;
import com.zalmelio.connotations.kklive.KKRoomModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.live.LiveServer;

/** The live tab's categories and room pages, through KKLivePresenter with a view, against the live server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class KKLivePresenterTest {
    private LiveServer live;
    private KKLivePresenter presenter;
    private KKCataListModel categories;
    /**
     * Grows by one on each onRoomsLoaded call and is never cleared within a test, so load() finds
     * its page by the size it saw beforehand.
     */
    private final List<KKRoomListModel> pages = new ArrayList<>();

    private final RoomListView view = new RoomListView() {
        @Override public void onRoomsLoaded(int offset, KKRoomListModel roomList, boolean appendToList) { pages.add(roomList); }
        @Override public void onCategoriesLoaded(KKCataListModel model) { categories = model; }
        @Override public void onCategoryError(Throwable throwable) { }
        @Override public void onRoomError(Throwable throwable) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showError(String msg) { }
        @Override public void showNetworkError() { }
        @Override public void showContent() { }
    };

    @Before
    public void setUp() throws Exception {
        live = new LiveServer().start();
        KKRemoteDataSource.host = live.host();
        KKCataListManager.getInstance().cataListModel = null;
        presenter = new KKLivePresenter();
        presenter.attachView(view);
    }

    @After
    public void tearDown() throws Exception {
        presenter.detachView();
        live.shutdown();
    }

    /**
     * Writes each category's id and name with no gap between them and puts one space between
     * categories, then trims the final space. For ids -1000, -2000, 5 and 6 this gives "-1000推荐
     * -2000热门 5舞蹈 6唱歌".
     */
    private static String names(KKCataListModel model) {
        StringBuilder names = new StringBuilder();
        for (KKCataModel cata : model.getCataList()) {
            names.append(cata.getCataId()).append(cata.getCataName()).append(' ');
        }
        return names.toString().trim();
    }

    /**
     * Always requests 20 rooms without appending. If more than one page arrives while it waits, it
     * returns the first new one.
     */
    private List<KKRoomModel> load(int cataId, int start) throws Exception {
        int before = pages.size();
        presenter.loadRoomList(cataId, start, 20, false);
        Host.waitUntil(() -> pages.size() > before);
        return pages.get(before).getRoomList();
    }

    @Test
    public void categoriesComeWithTheTwoInFrontAndRoomsComeInPages() throws Exception {
        live.addCategory(5, "舞蹈").addCategory(6, "唱歌");
        for (int i = 0; i < 25; i++) {
            live.addRoom(5, new LiveServer.Room(500 + i, "dancer" + i));
        }
        live.addRecommended(new LiveServer.Room(100, "rec")).addNew(new LiveServer.Room(200, "new"));

        presenter.loadCataList();
        Host.waitUntil(() -> categories != null);
        assertEquals("-1000推荐 -2000热门 5舞蹈 6唱歌", names(categories));

        // Category 5 holds 25 rooms with ids 500 to 524. A page of 20 from offset 0 ends at 519,
        // and the page from offset 20 holds the remaining five, starting at 520.
        List<KKRoomModel> first = load(5, 0);
        assertEquals(20, first.size());
        assertEquals(500, first.get(0).getRoomId());
        List<KKRoomModel> second = load(5, 20);
        assertEquals(5, second.size());
        assertEquals(520, second.get(0).getRoomId());
        // Ids -1000 and -2000 are served from the recommended and new lists seeded above. Category
        // 6 has no rooms, so its page comes back empty rather than as an error.
        assertEquals("rec", load(-1000, 0).get(0).getNickname());
        assertEquals("new", load(-2000, 0).get(0).getNickname());
        assertEquals(0, load(6, 0).size());
    }

    @Test
    public void anEmptyCategoryListStillHasTheTwo() throws Exception {
        presenter.loadCataList();
        Host.waitUntil(() -> categories != null);
        assertEquals("-1000推荐 -2000热门", names(categories));
    }
}
