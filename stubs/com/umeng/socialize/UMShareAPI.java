// Stand-in for Umeng share's UMShareAPI: sign-in is not rebuilt; it answers with a local identity of the platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {
    /** The action codes passed to UMAuthListener. */
    public static final int ACTION_GET_INFO = 2, ACTION_DELETE = 1;

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /** Completes at once with the platform's local user: uid (e.g. "qq-local-user"), name, gender and iconurl. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String name = platform.name().toLowerCase(Locale.ROOT);
        Map<String, String> data = new HashMap<>();
        data.put("uid", name + "-local-user");
        data.put("name", name + " user");
        data.put("gender", "男");
        data.put("iconurl", "");
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_GET_INFO, data);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_DELETE, new HashMap<>());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
