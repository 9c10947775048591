package com.galmeto.meshow.room.UI.vert.mgr;

/**
 * The room screen's parts; a part that follows the room's state is an OnStateListener.
 */
public class RoomManager {
    public interface OnStateListener {
    }
}
