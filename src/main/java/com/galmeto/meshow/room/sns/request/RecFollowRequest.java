/*
 * Builds the user/recFollow request for count rooms with no paging offset; the parsed ListResponse
 * goes to the callback, which is given last.
 */
package com.galmeto.meshow.room.sns.request;

import com.galmeto.kkcommon.net.parser.model.ListResponse;
import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;

/**
 * Rooms recommended to follow.
 */
public class RecFollowRequest extends HttpRequest<ListResponse> {
    public RecFollowRequest(int count, ResponseCallback<? super ListResponse> callback) {
        super("user/recFollow", 10002011, ListResponse.class, callback);
        param("count", count);
    }
}
