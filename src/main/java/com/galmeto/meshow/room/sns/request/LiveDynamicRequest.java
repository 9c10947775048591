/*
 * Builds the room/liveDynamic request, paged by start and count. Unlike the other room lists it
 * takes no RequestType, and its answer is parsed as a LiveDynamicResponse.
 */
package com.galmeto.meshow.room.sns.request;

import com.galmeto.kkcommon.net.parser.model.LiveDynamicResponse;
import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;

/**
 * A page of the rooms that went live lately.
 */
public class LiveDynamicRequest extends HttpRequest<LiveDynamicResponse> {
    public LiveDynamicRequest(ResponseCallback<? super LiveDynamicResponse> callback, int start, int count) {
        super("room/liveDynamic", 10002005, LiveDynamicResponse.class, callback);
        param("start", start).param("count", count);
    }
}
