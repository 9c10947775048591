package com.galmeto.meshow.room.router;

import android.content.Context;
import android.text.TextUtils;

import com.galmeto.kkcommon.CommonSetting;
import com.galmeto.kkcommon.net.request.ResponseDispatcher;
import com.galmeto.kkcommon.net.response.model.LoginResponse;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.meshow.LoginSession;
import com.galmeto.meshow.account.manager.AccountManager;
import com.galmeto.meshow.account.model.AccountInfo;

/**
 * Takes a user in after a successful login: the session, the saved state and the saved accounts,
 * then tells every listener that the login is done (msg type -65501). The same login routed twice
 * is taken once.
 */
public class LoginRouter {

    public static void open(Context context, UserInfo user) {
        if (LoginSession.getInstance().getUserId() == user.userId
                && TextUtils.equals(CommonSetting.getInstance().getToken(), user.token)) {
            return;
        }
        LoginSession.getInstance().login(user);
        CommonSetting.getInstance().setLogin(user.userId, user.token, user.phone, user.hasPassword ? "1" : null);
        AccountInfo account = new AccountInfo();
        account.userId = user.userId;
        account.type = user.type;
        account.account = user.account;
        account.credential = user.token;
        account.extra = user.extra;
        account.avatarUrl = user.avatarUrl;
        account.nickname = user.nickname;
        account.gender = user.gender;
        AccountManager.getInstance().add(account);
        ResponseDispatcher.getInstance().dispatch(new LoginResponse(-65501, user));
    }
}
