package com.galmeto.kkcommon.struct;

/**
 * A live-SDK user's profile (KKOpen keeps one from init to unInit).
 */
public class UserProfile {
    private String phoneNum;

    /** The phone bound to the account, or null. */
    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
