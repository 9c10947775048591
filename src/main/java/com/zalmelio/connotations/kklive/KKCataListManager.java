/*
 * Caches one category list for the app, fetched through KKRemoteDataSource and given two fixed
 * entries at the front before it is kept.
 */
package com.zalmelio.connotations.kklive;

public class KKCataListManager {

    private static KKCataListManager instance;

    public static KKCataListManager getInstance() {
        if (instance == null) {
            instance = new KKCataListManager();
        }
        return instance;
    }

    public KKCataListModel cataListModel;

    /**
     * Refetches while the cache is null, has a null list or is empty. After a fetch with a
     * non-null list, the two prepended entries keep it non-empty, so it is not fetched again.
     */
    public synchronized KKCataListModel getOrLoadCataList() {
        if (cataListModel == null || cataListModel.getCataList() == null || cataListModel.getCataList().size() == 0) {
            cataListModel = KKRemoteDataSource.fetchCataList();
            if (cataListModel == null || cataListModel.getCataList() == null) {
                return cataListModel;
            }
            // Both entries are inserted at index 0, so the -1000 entry ends up first and the -2000
            // entry second.
            cataListModel.getCataList().add(0,new KKCataModel(-2000,"热门"));
            cataListModel.getCataList().add(0,new KKCataModel(-1000,"推荐"));
        }
        return cataListModel;
    }


}
