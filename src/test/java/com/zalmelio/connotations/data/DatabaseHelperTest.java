/*
 * Exercises DatabaseHelper's stores for viewed posts and search history on Robolectric's SQLite:
 * saving, reading back in order, deleting, opening an older schema and change callbacks. Each test
 * gets the instance from getInstance in setUp and calls release on it in tearDown.
 */
package com.zalmelio.connotations.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.SearchDBBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private DatabaseHelper db;

    @Before
    public void setUp() {
        db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        db.release();
    }

    private static NewsItemBean news(String id, String... pictures) {
        NewsItemBean bean = new NewsItemBean();
        bean.setNewsId(id);
        bean.setContents("post " + id);
        bean.setPicUrls(Arrays.asList(pictures));
        return bean;
    }

    @Test
    public void viewedPostsComeBackNewestFirstWithTheirPictures() throws Exception {
        db.saveNews(news("a", "http://x/1.jpg", "http://x/2.jpg"));
        // The sleeps keep the saves a few milliseconds apart, so a newest-first order can tell
        // them apart; saving "a" again moves it to the top instead of adding a row, which leaves 2
        // posts.
        Thread.sleep(5);
        db.saveNews(news("b"));
        Thread.sleep(5);
        db.saveNews(news("a", "http://x/1.jpg", "http://x/2.jpg"));

        List<NewsItemBean> history = db.loadAllNews();

        assertEquals(2, history.size());
        assertEquals("a", history.get(0).getNewsId());
        // The picture list comes back whole and in its saved order.
        assertEquals(Arrays.asList("http://x/1.jpg", "http://x/2.jpg"), history.get(0).getPicUrls());
        assertEquals("b", history.get(1).getNewsId());
        db.deleteNews(history.get(1));
        assertEquals(1, db.loadAllNews().size());
    }

    @Test
    public void viewedPostsAreStillKeptAfterAnUpdateFindsAnOlderDatabase() {
        // Writes connotations.db at version 11 with a news table that has only an id column;
        // saving and loading a post must still work, so the helper has to bring that table up to
        // date.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("connotations.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE news (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        old.setVersion(11);
        old.close();

        db.saveNews(news("a"));

        assertEquals(1, db.loadAllNews().size());
    }

    @Test
    public void searchHistoryIsKeptNewestFirstAndCleared() {
        // A one-element array lets the lambda count callbacks; the count of 2 means one callback
        // for each saved search, registered under the bean's simple class name.
        int[] changes = {0};
        db.registerCallback(SearchDBBean.class.getSimpleName(), () -> changes[0]++);
        for (String key : new String[]{"cat", "dog"}) {
            SearchDBBean search = new SearchDBBean();
            search.setKey(key);
            // The create times 1000 and 2000 decide the order: dog, the later one, comes first.
            search.setCreateTime(key.equals("cat") ? 1000 : 2000);
            db.saveSearch(search);
        }

        List<SearchDBBean> history = db.loadSearchHistory();
        assertEquals("dog", history.get(0).getKey());
        assertEquals("cat", history.get(1).getKey());
        assertEquals(2, changes[0]);

        db.clearSearchHistory();
        assertTrue(db.loadSearchHistory().isEmpty());
    }
}
