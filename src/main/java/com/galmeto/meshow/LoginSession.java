package com.galmeto.meshow;

import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.struct.UserProfile;

/**
 * Who is signed in to the live SDK. A session starts as a guest (user id 0) with KKOpenSdk.init
 * and ends with KKOpenSdk.release.
 */
public class LoginSession {
    static LoginSession instance;

    private long userId;
    private int familyId;
    private String historyIds = "";
    private final UserProfile userProfile = new UserProfile();

    public static synchronized LoginSession getInstance() {
        if (instance == null) {
            instance = new LoginSession();
        }
        return instance;
    }

    public boolean isLogin() {
        return userId > 0;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isInFamily() {
        return familyId > 0;
    }

    public int getFamilyId() {
        return familyId;
    }

    /** The ids of the rooms watched, comma-separated. */
    public String getHistoryIds() {
        return historyIds;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    /** Starts the session of a user who logged in (LoginRouter). */
    public synchronized void login(UserInfo user) {
        userId = user.userId;
        familyId = user.familyId;
        userProfile.setPhoneNum(user.phone);
    }
}
