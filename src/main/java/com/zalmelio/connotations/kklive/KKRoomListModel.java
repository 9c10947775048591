package com.zalmelio.connotations.kklive;

import java.util.List;

/**
 * A page of live rooms; rc 0 means it was served (the fallback of a failed fetch has rc 1).
 */
public class KKRoomListModel {
    private int rc;
    private String tagCode;
    private int roomTotal;
    private List<KKRoomModel> roomList;

    public boolean success() {
        return rc == 0 && roomList != null;
    }

    public List<KKRoomModel> getRoomList() {
        return roomList;
    }

    public KKRoomListModel setRoomList(List<KKRoomModel> roomList) {
        this.roomList = roomList;
        return this;
    }

    public KKRoomListModel setRoomTotal(int roomTotal) {
        this.roomTotal = roomTotal;
        return this;
    }

    public KKRoomListModel setRc(int rc) {
        this.rc = rc;
        return this;
    }

    public KKRoomListModel setTagCode(String tagCode) {
        this.tagCode = tagCode;
        return this;
    }
}
