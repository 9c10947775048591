/*
 * A page of rooms; isOk follows rc, and getItems replaces a missing list with a kept empty one, so
 * callers never get null.
 */
package com.galmeto.kkcommon.net.parser.model;

import com.galmeto.kkcommon.struct.RoomItem;

import java.util.ArrayList;

/**
 * A page of rooms.
 */
public class ListResponse extends BaseResponse {
    private ArrayList<RoomItem> items;

    public boolean isOk() {
        return isSuccess();
    }

    public ArrayList<RoomItem> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }
}
