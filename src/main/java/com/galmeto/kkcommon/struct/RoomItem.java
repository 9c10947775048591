package com.galmeto.kkcommon.struct;

/**
 * A room in a room list: state 0 when it is not live; kind 12 is a kind the lists leave out.
 * Two items are equal when they are the same room.
 */
public class RoomItem {
    public long roomId;
    public String nickname;
    public String poster;
    public int state;
    public int kind;
    public int roomSource;
    public int screenType;
    public int onlineCount;

    @Override
    public boolean equals(Object o) {
        return o instanceof RoomItem && ((RoomItem) o).roomId == roomId;
    }

    @Override
    public int hashCode() {
        return (int) (roomId ^ (roomId >>> 32));
    }
}
