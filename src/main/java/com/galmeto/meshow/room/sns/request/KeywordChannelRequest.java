package com.galmeto.meshow.room.sns.request;

import com.galmeto.kkcommon.net.parser.model.CdnListResponse;
import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;
import com.galmeto.meshow.room.struct.RoomListData.RequestType;

/**
 * A page of the rooms whose name holds the keyword (all rooms for an empty one).
 */
public class KeywordChannelRequest extends HttpRequest<CdnListResponse> {
    public KeywordChannelRequest(ResponseCallback<? super CdnListResponse> callback, String keyword, RequestType type, int start, int count) {
        super("room/keyword", 10002003, CdnListResponse.class, callback);
        param("keyword", keyword).param("requestType", type).param("start", start).param("count", count);
    }
}
