/*
 * Holds lookup tables and formats a second count as an HH:MM:SS clock string.
 */
package com.zalmelio.connotations.android.publish.util;

import java.util.HashMap;

public class VideoUtils {

    private final static char[] DIGITS             = "0123456789abcdefghijklmnopqrstuvwxyz".toCharArray();
    private final static char[] CYCLIC_DIGITS      = "01234567890123456789".toCharArray();
    /**
     * Maps site display names to short lowercase ASCII keys; entries already in ASCII map to
     * themselves.
     */
    static  HashMap<String,String> siteNames=new HashMap<>();
    static {
        siteNames.put("乐视","letv");
        siteNames.put("优酷","youku");
        siteNames.put("土豆","tudou");
        siteNames.put("酷6","ku6");
        siteNames.put("搜狐","sohu");
        siteNames.put("爱奇艺","iqiyi");
        siteNames.put("pps","pps");
        siteNames.put("pptv","pptv");
        siteNames.put("qq","qq");
        siteNames.put("新浪","sina");
    }

    /**
     * 格式化视频时长
     * @param duration 秒
     */
    public static String formatDuration(int duration){
        StringBuffer buffer=new StringBuffer();
        // Each field is zero-padded to two digits, and missing hours or minutes print as 00: 3725
        // seconds gives 01:02:05, 59 gives 00:00:59, and 360000 gives 100:00:00 since hours are
        // not capped.
        if (duration>=3600){
            int hour=duration/3600;
            duration=duration-hour*3600;
            buffer.append(hour<10?"0"+hour:hour);
            buffer.append(":");
        }else {
            buffer.append("00");
            buffer.append(":");
        }
        if (duration>=60){
            int min=duration/60;
            duration=duration-min*60;
            buffer.append(min<10?"0"+min:min);
            buffer.append(":");
        }else {
            buffer.append("00");
            buffer.append(":");
        }
        buffer.append(duration<10?"0"+duration:duration);
        return buffer.toString();
    }
}
