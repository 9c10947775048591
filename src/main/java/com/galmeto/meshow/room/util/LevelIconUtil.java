package com.galmeto.meshow.room.util;

import com.galmeto.kkcommon.util.Util;

/**
 * The width of a level icon in a chat line: wider for two-digit levels.
 */
public class LevelIconUtil {
    public static int getActorLevelIconWidth(int level) {
        return Util.dip2px(level < 10 ? 28 : 34);
    }

    public static int getRichLevelIconWidth(int level) {
        return Util.dip2px(level < 10 ? 28 : 34);
    }
}
