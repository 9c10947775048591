/*
 * Builds the room/history request. The id string is sent as one "ids" parameter exactly as given,
 * with no splitting or checking here, and the rooms come back as a ListResponse.
 */
package com.galmeto.meshow.room.sns.request;

import com.galmeto.kkcommon.net.parser.model.ListResponse;
import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;

/**
 * The rooms of the given ids (comma-separated), in their order.
 */
public class HistoryRequest extends HttpRequest<ListResponse> {
    public HistoryRequest(String roomIds, ResponseCallback<? super ListResponse> callback) {
        super("room/history", 10002010, ListResponse.class, callback);
        param("ids", roomIds);
    }
}
