package com.galmeto.kkcommon.struct;

/**
 * The sign-in or the bonus task as the gold-task panels show it: its status (as TaskInfo's),
 * the days signed in a row, and the gold it gives.
 */
public class TaskRewardInfo {
    public long taskId;
    public int taskStatus;
    public int days;
    public long reward;
}
