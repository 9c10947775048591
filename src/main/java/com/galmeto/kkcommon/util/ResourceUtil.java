package com.galmeto.kkcommon.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.galmeto.kkcommon.KKCommonApplication;
import com.galmeto.kkcommon.R;
import com.galmeto.kkcommon.callback.ResultCallback;

/**
 * Drawables by id or name, and the level icons.
 */
public class ResourceUtil {

    private static Context context() {
        return KKCommonApplication.getApplicationContext();
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context(), resId);
    }

    /** 0 when there is no drawable of that name. */
    public static int getDrawableId(String name) {
        return context().getResources().getIdentifier(name, "drawable", context().getPackageName());
    }

    public static Drawable getDrawableByName(String name) {
        return getDrawable(getDrawableId(name));
    }

    /** The actor level icon (one piece of art for every level). */
    public static int getActorLevelIconRes(int level) {
        return R.drawable.kk_actor_level_icon;
    }

    /** The rich level icon (one piece of art for every level). */
    public static int getRichLevelIconRes(int level) {
        return R.drawable.kk_rich_level_icon;
    }

    /** Decodes the rich level's bitmap and hands it, or null, to the callback on the main thread. */
    public static void loadRichLevelIcon(final int level, long exp, final ResultCallback<Bitmap> callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.invoke(BitmapFactory.decodeResource(context().getResources(), getRichLevelIconRes(level))));
    }
}
