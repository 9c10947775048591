package com.galmeto.kkcommon.net.parser.response;

/**
 * The user's gold balance.
 */
public class UserMoneyResponse extends BaseResponse {
    public long money;
}
