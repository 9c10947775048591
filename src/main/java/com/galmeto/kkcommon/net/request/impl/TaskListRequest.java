/*
 * Fetches the user's gold tasks from task/list with no extra parameters; the answer carries msg
 * type 51010301 and goes to the callback, then ResponseDispatcher.
 */
package com.galmeto.kkcommon.net.request.impl;

import android.content.Context;

import com.galmeto.kkcommon.net.parser.response.TaskListResponse;
import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;

/**
 * The user's gold tasks.
 */
public class TaskListRequest extends HttpRequest<TaskListResponse> {
    public TaskListRequest(Context context, ResponseCallback<? super TaskListResponse> callback) {
        super("task/list", 51010301, TaskListResponse.class, callback);
    }
}
