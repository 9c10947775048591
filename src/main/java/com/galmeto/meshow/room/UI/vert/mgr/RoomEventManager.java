package com.galmeto.meshow.room.UI.vert.mgr;

/**
 * The room screen's events: a tap on a user's avatar.
 */
public class RoomEventManager {
    public interface AvatarClickCallback {
        void onClick(long userId);
    }
}
