package com.galmeto.kkcommon.net.parser.response;

import com.galmeto.kkcommon.struct.TaskInfo;

import java.util.List;

/**
 * The tasks that belong to one task (the shop tasks of the rating task).
 */
public class TaskInfoResponse extends BaseResponse {
    public List<TaskInfo> tasks;
}
