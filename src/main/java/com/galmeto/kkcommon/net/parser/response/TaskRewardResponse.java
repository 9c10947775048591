package com.galmeto.kkcommon.net.parser.response;

/**
 * A claimed reward (msg type 51010303): the tasks after the claim and the new balance.
 */
public class TaskRewardResponse extends TaskListResponse {
    public long balance;
}
