package com.galmeto.meshow.room.struct;

/**
 * How a room list is read: from the CDN's copy or from the server's API.
 */
public class RoomListData {
    public enum RequestType {
        CDN_HAVE, API
    }
}
