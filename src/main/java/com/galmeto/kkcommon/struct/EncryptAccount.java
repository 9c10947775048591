package com.galmeto.kkcommon.struct;

/**
 * The account a third-party page is opened with.
 */
public class EncryptAccount {
    public String userId;
    public String token;
}
