/*
 * Builds the room/represent request for an actor id. The three-argument constructor sends only
 * actorId. The four-argument one calls it first and then adds selfId, so asking for the user's own
 * entry is the same request with one more parameter.
 */
package com.galmeto.meshow.room.sns.request;

import android.content.Context;

import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;
import com.galmeto.meshow.room.sns.httpparser.UserInfoResult;

/**
 * A room's represent ranking; with a user id, that user's own entry too.
 */
public class UserInfoRequest extends HttpRequest<UserInfoResult> {
    public UserInfoRequest(Context context, long actorId, long selfId, ResponseCallback<? super UserInfoResult> callback) {
        this(context, actorId, callback);
        param("selfId", selfId);
    }

    public UserInfoRequest(Context context, long actorId, ResponseCallback<? super UserInfoResult> callback) {
        super("room/represent", 10002013, UserInfoResult.class, callback);
        param("actorId", actorId);
    }
}
