/*
 * Formats the current wall-clock time and turns a millisecond duration into a short day-and-hour
 * or hour-and-minute string.
 */
package maqj.com.lib.download.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtil {
    /**
     * 获取当前时间
     *
     * @return yyyy-MM-dd HH:mm:ss格式的时间
     */
    public static String getCurrentTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String format = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        return format;
    }

    /**
     * Seconds are truncated, so 90061000 ms gives 1 day 1 hour and 5400000 ms gives 1 hour 30
     * minutes; minutes are dropped once the duration reaches a day.
     */
    public static String millisToTime(long time) {
        long second = time / 1000;
        long d=second/(24*60*60);
        long h=(second%(24*60*60))/(60*60);
        long m=(second%(60*60)/60);
        if (d>0){
            return d+"天"+h+"小时";
        }else {
            return h+"小时"+m+"分";
        }
    }
}
