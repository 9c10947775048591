/*
 * Callbacks a live-room list implements: rooms arrive with their offset and the appendToList flag,
 * categories arrive separately, and each kind of failure passes its Throwable to its own method.
 */
package com.zalmelio.connotations.android.main.contract;

import com.zalmelio.connotations.base.BaseView;
import com.zalmelio.connotations.kklive.KKCataListModel;
import com.zalmelio.connotations.kklive.KKRoomListModel;

/**
 * description: 直播列表的view回调借口
 */


public interface RoomListView extends BaseView {
    void onRoomsLoaded(int offset, KKRoomListModel roomList, boolean appendToList);

    void onCategoriesLoaded(KKCataListModel kkCataListModel);

    void onCategoryError(Throwable throwable);

    void onRoomError(Throwable throwable);

}
