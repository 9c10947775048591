package com.galmeto.meshow.room.sns.request;

import com.galmeto.kkcommon.net.parser.model.ListResponse;
import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;

/**
 * A page (from 1, 20 a page) of the rooms a user follows.
 */
public class FollowListRequest extends HttpRequest<ListResponse> {
    public FollowListRequest(long followerId, int page, ResponseCallback<? super ListResponse> callback) {
        super("user/follows", 10002009, ListResponse.class, callback);
        param("followerId", followerId).param("page", page);
    }
}
