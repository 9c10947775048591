/*
 * Builds the room/channel request for one channel: a page of count rooms starting at start, read
 * by the given RequestType. The parsed ListResponse goes to the callback.
 */
package com.galmeto.meshow.room.sns.request;

import com.galmeto.kkcommon.net.parser.model.ListResponse;
import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;
import com.galmeto.meshow.room.struct.RoomListData.RequestType;

/**
 * A page of a channel's rooms.
 */
public class ChannelListRequest extends HttpRequest<ListResponse> {
    public ChannelListRequest(ResponseCallback<? super ListResponse> callback, int channelId, RequestType type, int start, int count) {
        super("room/channel", 10002001, ListResponse.class, callback);
        param("channelId", channelId).param("requestType", type).param("start", start).param("count", count);
    }
}
