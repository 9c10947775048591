/*
 * A single request body used by every ApiService call: callers set only the public fields an
 * endpoint needs, and Gson leaves null fields out of the JSON by default. Construction fills the
 * common params, then the user id, then ts, then sign.
 */
package com.zalmelio.connotations.net.requestBody;

import com.zalmelio.connotations.AppConfiguration;
import com.hct.libcore.Core;

import java.io.Serializable;

public class NetBody extends BaseBody implements Serializable {
    public String queryUserId;
    public String userId;
    public String sign;
    public String ts;
    public String gender;
    public String content;
    public String topic;
    public String picUrls;
    public String videoUrl;
    public String key;
    public String followId;
    public String followType;
    public String followedId;
    public String newsId;
    public String favorite;
    public String SMSCode;
    public String favoriteId;
    public String clickGood;
    public String uid;
    public String name;
    public String iconurl;
    public String newsReplyType;
    public String thirdplatform;
    public String messageId;
    public String messageType;
    public String ownDesc;
    public String newsType;
    public String follow;
    public String userAccount;
    public String messageGroupId;
    public String phone;
    public String password;
    public String userName;
    public String userIcon;

    public NetBody() {
        fillCommonParams();
        try {
            // If the user lookup throws, for example on a missing user bean, the error is only
            // printed, userId stays null and the body is still built.
            userId = AppConfiguration.getInstance().getUserBean().getUserId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ts must be assigned before sign because it is passed into it. Both are fixed at
        // construction, so a body built early and sent later still carries its creation time.
        ts = System.currentTimeMillis() + "";
        sign = Core.a(ts, userId);
    }
}
