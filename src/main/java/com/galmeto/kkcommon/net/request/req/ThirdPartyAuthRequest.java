package com.galmeto.kkcommon.net.request.req;

import com.galmeto.kkcommon.net.parser.model.AccountResponse;
import com.galmeto.kkcommon.net.request.HttpRequest;
import com.galmeto.kkcommon.net.request.ResponseCallback;
import com.galmeto.kkcommon.struct.EncryptAccount;
import com.google.gson.reflect.TypeToken;

/**
 * Authorises the user with a third-party page (platform 2): the answer carries the encrypted
 * account that the page is opened with.
 */
public class ThirdPartyAuthRequest extends HttpRequest<AccountResponse<EncryptAccount>> {
    public ThirdPartyAuthRequest(long userId, String token, int platform,
                                 ResponseCallback<? super AccountResponse<EncryptAccount>> callback) {
        super("user/thirdPartyAuth", 10003002, new TypeToken<AccountResponse<EncryptAccount>>() {
        }.getType(), callback);
        param("authUserId", userId).param("authToken", token).param("platform", platform);
    }
}
