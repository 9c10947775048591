package com.galmeto.kkcommon.net.request.impl;

import android.content.Context;

import com.galmeto.kkcommon.net.parser.response.TaskInfoResponse;
import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;

/**
 * The tasks that belong to one task (the rating task's shop tasks).
 */
public class TaskInfoRequest extends HttpRequest<TaskInfoResponse> {
    public TaskInfoRequest(Context context, long taskId, ResponseCallback<? super TaskInfoResponse> callback) {
        super("task/info", 51010302, TaskInfoResponse.class, callback);
        param("taskId", taskId);
    }
}
