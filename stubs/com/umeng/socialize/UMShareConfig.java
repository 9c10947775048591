// Stand-in for Umeng share's UMShareConfig.
package com.umeng.socialize;

public class UMShareConfig {
    /** Whether each user-info request asks for authorisation again; the stand-in sign-in never asks. */
    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
