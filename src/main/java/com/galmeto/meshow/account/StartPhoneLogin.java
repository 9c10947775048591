package com.galmeto.meshow.account;

/**
 * Logs in with a phone and the SMS code sent to it (extra "phoneNum" fills the phone in).
 */
public class StartPhoneLogin extends UserLogin {
    @Override
    protected boolean byCode() {
        return true;
    }
}
