package com.galmeto.kkcommon.net.response.model;

import com.galmeto.kkcommon.struct.UserInfo;

/**
 * A login's answer (msg type -65420), and the notice that a login is done (-65501).
 */
public class LoginResponse extends BaseResponse {
    private UserInfo userInfo;

    public LoginResponse() {
    }

    public LoginResponse(int msgType, UserInfo userInfo) {
        setMsgType(msgType);
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
