package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.net.parser.model.BaseResponse;
import com.galmeto.meshow.struct.RoomUser;

import java.util.List;

/**
 * A room's represent ranking, and the asking user's own entry when it was asked for.
 */
public class UserInfoResult extends BaseResponse {
    private List<RoomUser> userList;
    public RoomUser selfUser;

    public List<RoomUser> getUserList() {
        return userList;
    }
}
