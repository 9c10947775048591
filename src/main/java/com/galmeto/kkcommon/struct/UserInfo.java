package com.galmeto.kkcommon.struct;

/**
 * A logged-in user as the server answers a login: the login type and account it came through,
 * and the token that logs it in again.
 */
public class UserInfo {
    public long userId;
    public String nickname;
    public String avatarUrl;
    public int gender;
    public String phone;
    public boolean hasPassword;
    public int familyId;
    public int type;
    public String account;
    public String token;
    public String extra;
}
