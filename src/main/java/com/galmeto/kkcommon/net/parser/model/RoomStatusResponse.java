package com.galmeto.kkcommon.net.parser.model;

/**
 * A room's live status: above 0 while it is live.
 */
public class RoomStatusResponse extends BaseResponse {
    public int status;
}
