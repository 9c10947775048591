package com.galmeto.meshow.kkopen;

/**
 * The room that KKOpen.openRoom opens: its id, where it is listed from, and its screen (stream) type.
 */
public class KKOpenRoomInfo {
    public String mRoomId;
    public int mRoomSource;
    public int mStreamType;

    public KKOpenRoomInfo(String roomId, int roomSource, int streamType) {
        mRoomId = roomId;
        mRoomSource = roomSource;
        mStreamType = streamType;
    }
}
