package com.galmeto.kkcommon.net.response.model;

/**
 * The answer to a registration or an SMS code request: 0 when the code was sent.
 */
public class SmsCodeResponse extends BaseResponse {
    public long getResultCode() {
        return rc;
    }
}
