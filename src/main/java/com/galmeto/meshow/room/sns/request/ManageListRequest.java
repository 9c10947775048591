package com.galmeto.meshow.room.sns.request;

import com.galmeto.kkcommon.net.parser.model.ListResponse;
import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;

/**
 * A page (from 1, 20 a page) of the rooms the user manages.
 */
public class ManageListRequest extends HttpRequest<ListResponse> {
    public ManageListRequest(int page, ResponseCallback<? super ListResponse> callback) {
        super("user/manage", 10002012, ListResponse.class, callback);
        param("page", page);
    }
}
