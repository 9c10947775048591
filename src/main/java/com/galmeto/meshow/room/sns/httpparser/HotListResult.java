/*
 * Parses the hot-star answer: a list of HotItem entries, with the base response's rc read through
 * getResultCode.
 */
package com.galmeto.meshow.room.sns.httpparser;

import com.galmeto.kkcommon.net.parser.model.BaseResponse;
import com.galmeto.kkcommon.struct.HotItem;

import java.util.List;

/**
 * The hot-star list.
 */
public class HotListResult extends BaseResponse {
    public List<HotItem> items;

    public long getResultCode() {
        return rc;
    }
}
