/*
 * Builds the family/list request, sending every argument as given, a roomId of 0 included. The
 * callback comes last here, and it receives the parsed ListResponse.
 */
package com.galmeto.meshow.room.sns.request;

import com.galmeto.kkcommon.net.parser.model.ListResponse;
import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;

/**
 * A page of a family's rooms, without the room given (0: none).
 */
public class FamilyListRequest extends HttpRequest<ListResponse> {
    public FamilyListRequest(int familyId, int roomId, int start, int count, ResponseCallback<? super ListResponse> callback) {
        super("family/list", 10002007, ListResponse.class, callback);
        param("familyId", familyId).param("roomId", roomId).param("start", start).param("count", count);
    }
}
