package com.galmeto.meshow.account.model;

/**
 * A saved account: how it logs in (type; account, credential and extra) and how it is shown.
 * Types 1, 2 and 23 log in with the credential, 20 with the credential and extra, negative types
 * by the account alone.
 */
public class AccountInfo {
    public long userId;
    public int type;
    public String account;
    public String credential;
    public String extra;
    public String avatarUrl;
    public String nickname;
    public int gender;
}
