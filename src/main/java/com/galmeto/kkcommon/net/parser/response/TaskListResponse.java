package com.galmeto.kkcommon.net.parser.response;

import com.galmeto.kkcommon.struct.TaskInfo;
import com.galmeto.kkcommon.struct.TaskRewardInfo;

import java.util.List;

/**
 * The user's gold tasks, with the sign-in task (rewardInfo) and the bonus task (bonusInfo).
 */
public class TaskListResponse extends BaseResponse {
    public List<TaskInfo> tasks;
    public TaskRewardInfo rewardInfo;
    public TaskRewardInfo bonusInfo;
}
