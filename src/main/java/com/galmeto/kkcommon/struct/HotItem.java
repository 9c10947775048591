package com.galmeto.kkcommon.struct;

/**
 * A star of the hot-star list; a star's room has the star's id.
 */
public class HotItem {
    public long userId;
    public String nickname;
    public String portrait;
    public int liveState;

    public RoomItem toRoomItem() {
        RoomItem item = new RoomItem();
        item.roomId = userId;
        item.nickname = nickname;
        item.poster = portrait;
        item.state = liveState;
        return item;
    }
}
