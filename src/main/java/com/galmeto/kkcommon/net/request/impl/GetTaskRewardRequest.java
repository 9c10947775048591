package com.galmeto.kkcommon.net.request.impl;

import android.content.Context;

import com.galmeto.kkcommon.net.parser.response.TaskRewardResponse;
import com.galmeto.kkcommon.net.request.HttpRequest;

/**
 * Claims a done task's reward; the answer (msg type 51010303) goes to ResponseDispatcher only.
 */
public class GetTaskRewardRequest extends HttpRequest<TaskRewardResponse> {
    public GetTaskRewardRequest(Context context, long taskId) {
        super("task/reward", 51010303, TaskRewardResponse.class, null);
        param("taskId", taskId);
    }
}
