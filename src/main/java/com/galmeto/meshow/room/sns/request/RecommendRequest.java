/*
 * Builds the room/recommend request, paged by start and count, with no RequestType. As in the
 * channel requests the callback comes first, and it gets the ListResponse.
 */
package com.galmeto.meshow.room.sns.request;

import com.galmeto.kkcommon.net.parser.model.ListResponse;
import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;

/**
 * A page of the recommended rooms.
 */
public class RecommendRequest extends HttpRequest<ListResponse> {
    public RecommendRequest(ResponseCallback<? super ListResponse> callback, int start, int count) {
        super("room/recommend", 10002006, ListResponse.class, callback);
        param("start", start).param("count", count);
    }
}
