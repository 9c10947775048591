/*
 * Builds the room/hotStar request, which sends no parameters; the answer is parsed into
 * HotListResult and handed to the callback.
 */
package com.galmeto.meshow.room.sns.request;

import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;
import com.galmeto.meshow.room.sns.httpparser.HotListResult;

/**
 * The hot stars.
 */
public class HotStarRequest extends HttpRequest<HotListResult> {
    public HotStarRequest(ResponseCallback<? super HotListResult> callback) {
        super("room/hotStar", 10002004, HotListResult.class, callback);
    }
}
