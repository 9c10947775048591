package com.galmeto.kkcommon;

/**
 * Where a login is asked for, as the login notices pass it on to the login screen.
 */
public class Constants {
    public static final String LOGIN_FROM = "login_from_change_account";
}
