/*
 * Read-only room record. Its private fields have getters but no setters and no constructor
 * arguments, so values can arrive only through reflection, as a JSON mapper fills them. Any field
 * left unset stays 0 or null.
 */
package com.zalmelio.connotations.kklive;

/**
 * A live room as the live server lists it.
 */
public class KKRoomModel {
    private long roomId;
    private int roomSource;
    private int screenType;
    private int liveStatus;
    private int onlineCount;
    private String nickname;
    private String roomTheme;
    private String poster_path_272;

    public long getRoomId() {
        return roomId;
    }

    public int getRoomSource() {
        return roomSource;
    }

    public int getScreenType() {
        return screenType;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public String getPoster_path_272() {
        return poster_path_272;
    }
}
