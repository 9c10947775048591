/*
 * Builds the family/rooms request: the family id, with start and count for paging and, unlike
 * family/list, no room to leave out. The callback gets the ListResponse.
 */
package com.galmeto.meshow.room.sns.request;

import com.galmeto.kkcommon.net.parser.model.ListResponse;
import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;

/**
 * A page of a family's rooms, for the family's home.
 */
public class FamilyRoomRequest extends HttpRequest<ListResponse> {
    public FamilyRoomRequest(int familyId, int start, int count, ResponseCallback<? super ListResponse> callback) {
        super("family/rooms", 10002008, ListResponse.class, callback);
        param("familyId", familyId).param("start", start).param("count", count);
    }
}
