/*
 * Builds the room/hot request. hotType is sent as "type" and the RequestType as "requestType", so
 * the two must not be swapped. start and count page the list, and the callback gets the
 * ListResponse.
 */
package com.galmeto.meshow.room.sns.request;

import com.galmeto.kkcommon.net.parser.model.ListResponse;
import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;
import com.galmeto.meshow.room.struct.RoomListData.RequestType;

/**
 * A page of the hot rooms of one kind (type).
 */
public class HotChannelRequest extends HttpRequest<ListResponse> {
    public HotChannelRequest(ResponseCallback<? super ListResponse> callback, int hotType, RequestType type, int start, int count) {
        super("room/hot", 10002002, ListResponse.class, callback);
        param("type", hotType).param("requestType", type).param("start", start).param("count", count);
    }
}
