package com.galmeto.meshow.struct;

/**
 * A user in a room's represent ranking: rank (1 first, 0 not listed), title, and the fans drawn,
 * shares and watchers the ranking counts.
 */
public class RoomUser {
    public long userId;
    public int rank;
    public String titleName;
    public String nickname;
    public String avatarUrl;
    public int sex;
    public long absorbFansCount;
    public long shareCount;
    public long watchNum;
}
