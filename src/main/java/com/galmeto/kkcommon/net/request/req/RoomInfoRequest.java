/*
 * Asks room/info for one room's status, sending roomId beside the saved user id and token; answers
 * carry msg type 10003001.
 */
package com.galmeto.kkcommon.net.request.req;

import com.galmeto.kkcommon.net.parser.model.RoomStatusResponse;
import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;

/**
 * Whether a room is live.
 */
public class RoomInfoRequest extends HttpRequest<RoomStatusResponse> {
    public RoomInfoRequest(long roomId, ResponseCallback<? super RoomStatusResponse> callback) {
        super("room/info", 10003001, RoomStatusResponse.class, callback);
        param("roomId", roomId);
    }
}
