/*
 * Stores favorites, saved news items and search keywords in one SQLite database through ORMLite,
 * behind a shared helper that is created on first use. News items have their picture URL lists
 * joined into comma-separated strings on save and split back on load. They are upserted by newsId,
 * and both news and search history come back newest first. Saving a search fires any callback
 * registered under the key equal to the SearchDBBean simple class name. release closes the
 * database handles, drops all callbacks and clears the shared instance, so the next getInstance
 * call builds a new helper.
 */
package com.zalmelio.connotations.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.zalmelio.adlibrary.bean.FavoriteBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.SearchDBBean;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String logTag = DatabaseHelper.class.getName();

    /**
     * Shared helper, built by getInstance on first use and set back to null by release.
     */
    public static DatabaseHelper instance = null;

    /**
     * Static, so registrations outlive any one helper object until release clears them;
     * registering again under the same key replaces the earlier callback.
     */
    private static HashMap<String, ClearCallback> callbacks = new HashMap<>();
    public interface ClearCallback {
        void onCleared();
    }

    /**
     * Database file name and schema version 12; changing the version makes onUpgrade drop and
     * recreate every table.
     */
    public DatabaseHelper(Context context) {
        super(context, "connotations.db", null,12);
    }

    /**
     * Double-checked locking on the class object; only the context passed on the first call builds
     * the helper, and later arguments are ignored while an instance exists.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null)
                    instance = new DatabaseHelper(context);
            }
        }
        return instance;
    }

    /**
     * Null callbacks are ignored; a callback under a null key is stored but never fired, because
     * notifyCallbacks skips null keys.
     */
    public void registerCallback(String key ,ClearCallback callback ) {
        if (callback != null) {
            callbacks.put( key  ,  callback );
        }
    }

    public void unregisterCallback(String key  ) {
        if (callbacks != null) {
            callbacks.remove(key);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource source) {
        // All three tables are created in one try block, so a failure stops the tables after it;
        // the error is only logged and the helper carries on.
        try {
            TableUtils.createTable(connectionSource, FavoriteBean.class);
            TableUtils.createTable(connectionSource, NewsItemBean.class);
            TableUtils.createTable(connectionSource, SearchDBBean.class);

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e + "");
            Log.e(logTag, "Creat table error!!!");
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource source, int oldVersion, int newVersion) {
        try {
            // Passing true ignores errors for tables that do not exist yet; any version change
            // drops all stored favorites, news and searches before onCreate rebuilds the empty
            // tables.
            TableUtils.dropTable(connectionSource, FavoriteBean.class, true);
            TableUtils.dropTable(connectionSource, NewsItemBean.class, true);
            TableUtils.dropTable(connectionSource, SearchDBBean.class, true);
            onCreate(db, source);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(logTag, "Upgrade table error!!!");
        }
    }


    private RuntimeExceptionDao<FavoriteBean, Integer> favoriteDao = null;
    /**
     * DAO caches filled on first use by getNewsDao and getSearchDao.
     */
    private RuntimeExceptionDao<NewsItemBean, Integer> newsDao = null;
    private RuntimeExceptionDao<SearchDBBean,Integer>searchDao = null;

    public RuntimeExceptionDao<NewsItemBean, Integer> getNewsDao() {
        if (newsDao == null) {
            // Same class-wide lock as getInstance, so DAO creation and helper creation never run
            // at once.
            synchronized (DatabaseHelper.class) {
                if (newsDao == null) {
                    newsDao = getRuntimeExceptionDao(NewsItemBean.class);
                }
            }

        }
        return newsDao;
    }

    public RuntimeExceptionDao<SearchDBBean, Integer> getSearchDao() {
        if (searchDao == null) {
            synchronized (DatabaseHelper.class) {
                if (searchDao == null) {
                    searchDao = getRuntimeExceptionDao(SearchDBBean.class);
                }
            }

        }
        return searchDao;
    }
    /**
     * 保存一条新闻记录
     **/
    public void saveNews(NewsItemBean newsItemBean) {
        // A null item is ignored without error.
        if (newsItemBean != null) {
            try {
                // Null lists become empty strings through join; the URLs must not contain commas,
                // since loadAllNews splits on them.
                newsItemBean.setUrls(join(newsItemBean.getPicUrls(), ","));
                newsItemBean.setThumbnailUrls(join(newsItemBean.getThumbnailPicUrls(), ","));
                RuntimeExceptionDao<NewsItemBean, Integer> newsDao = getNewsDao();
                List<NewsItemBean> newsItems = newsDao.queryForEq("newsId", newsItemBean.getNewsId());
                // Stamped on both insert and update, so saving an existing item again moves it to
                // the top of loadAllNews.
                newsItemBean.setUpdateTime(System.currentTimeMillis());
                if (newsItems == null || newsItems.isEmpty()) {
                    newsDao.create(newsItemBean);
                } else {
                    // Reusing the stored row's id makes update overwrite that row; if several rows
                    // share the newsId, only the first returned is changed.
                    newsItemBean.setId(newsItems.get(0).getId());
                    newsDao.update(newsItemBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载所有新闻记录
     **/
    public List<NewsItemBean> loadAllNews() {
        // Stays an empty list when the query throws, so callers get an empty list rather than null
        // in that case.
        List<NewsItemBean> list = new ArrayList<>();
        try {
            list = getNewsDao().queryForAll();
            if (list != null) {
                for (NewsItemBean bean : list) {
                    String urls = bean.getUrls();
                    // Example: "a.jpg,b.jpg" becomes a two-element fixed-size list; empty strings
                    // leave the bean's lists as they were.
                    if (!TextUtils.isEmpty(urls)) {
                        bean.setPicUrls(Arrays.asList(urls.split(",")));
                    }
                    String thumbnailUrls = bean.getThumbnailUrls();
                    if (!TextUtils.isEmpty(thumbnailUrls)) {
                        bean.setThumbnailPicUrls(Arrays.asList(thumbnailUrls.split(",")));
                    }
                }
                //排序,按照时间倒序排列
                Collections.sort(list, new Comparator<NewsItemBean>() {
                    @Override
                    public int compare(NewsItemBean leftBean, NewsItemBean rightBean) {
                        // Arguments are swapped for descending order: update times 100 and 200 put
                        // the 200 item first.
                        return Long.compare(rightBean.getUpdateTime(), leftBean.getUpdateTime());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 删除一条新闻记录
     **/
    public void deleteNews(NewsItemBean bean) {
        if (bean != null) {
            try {
                // ORMLite deletes by the bean's id field, so the bean must carry the id of its
                // stored row.
                getNewsDao().delete(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存搜索的关键字*/
    public void saveSearch( SearchDBBean searchDBBean ){
        try{
            // Every call inserts a new row, so repeated keywords are kept; the callback fires only
            // if the insert did not throw.
            getSearchDao().create(searchDBBean);
            notifyCallbacks( SearchDBBean.class.getSimpleName() );
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 加载搜索历史*/
    public List<SearchDBBean> loadSearchHistory(){
        List<SearchDBBean > list = new ArrayList<>();
        try{
            list = getSearchDao().queryForAll();
            if( list != null ){
                Collections.sort(list, new Comparator<SearchDBBean>() {
                    @Override
                    public int compare(SearchDBBean o1, SearchDBBean o2) {
                        // Descending by createTime, so the most recent search comes first.
                        return Long.compare( o2.getCreateTime(), o1.getCreateTime() );
                    }
                });
            }
        } catch (Exception e ){
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 清除本地搜索记录*/
    public void clearSearchHistory(){
        try{
            // Removes every stored search row; no callback is fired here.
            getSearchDao().delete(getSearchDao().queryForAll());
        } catch (Exception e ){
            e.printStackTrace();
        }
    }

    /**
     * 数据库数据改变* */
    private void notifyCallbacks( String name ){
        // Null or empty names fire nothing.
        if( TextUtils.isEmpty( name )){
            return;
        }
        // Only the entry whose key equals name fires, so at most one callback runs per call.
        for (String key : callbacks.keySet()) {
            if (key != null && callbacks.get(key) != null && name.equals(key)) {
                callbacks.get(key).onCleared();
            }
        }
    }

    public String join(Collection collection, String separator) {
        // A null collection yields an empty string.
        return ( collection == null )
                ? ""
                : join(collection.iterator(), separator);
    }

    /**
     * Example: elements "a","b","c" with "," give "a,b,c"; a single element is returned as is. A
     * null first element throws NullPointerException, while later nulls are appended as the text
     * null.
     */
    public String join(Iterator iterator, String separator) {
        if( !iterator.hasNext() ) {
            return "";
        }

        String first = iterator.next().toString();
        if( !iterator.hasNext() ) {
            return first;
        }

        final StringBuilder buf = new StringBuilder( 64 );

        buf.append( first );

        while( iterator.hasNext() ) {
            buf.append( separator );
            buf.append( iterator.next() );
        }

        return buf.toString();
    }

//releases all the resources used by the OpenHelper.
    public void release(){
        // Works on the static instance, not on this, so it closes the shared helper's handles
        // whichever object it is called on.
        SQLiteDatabase readableDB = instance.getReadableDatabase();
        if( readableDB != null ){
            readableDB.close();
        }

        SQLiteDatabase writableDB = instance.getWritableDatabase();
        if( writableDB != null ) {
            writableDB.close();
        }

        // Clearing here drops every registration, so callers must register again after the helper
        // is rebuilt.
        if( callbacks != null ){
            callbacks.clear();
        }

        if( instance != null ){
            OpenHelperManager.releaseHelper();
        }

        // Clearing the reference makes the next getInstance build a fresh helper.
        instance = null;
    }
}
