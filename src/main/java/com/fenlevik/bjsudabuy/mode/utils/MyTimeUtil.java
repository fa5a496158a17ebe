/*
 * Formats millisecond times as date text and parses yyyy-MM-dd text back, using the default time
 * zone and the Chinese locale.
 */
package com.fenlevik.bjsudabuy.mode.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyTimeUtil {

    private static SimpleDateFormat format(String pattern) {
        // SimpleDateFormat is not thread-safe, so each call gets a fresh one.
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static String getYYMMDDL(long time) {
        return format("yyyy-MM-dd").format(new Date(time));
    }

    /**
     * 0 when the text is not a yyyy-MM-dd date.
     */
    public static long getYYMMDDLByString(String date) {
        try {
            // Returns local midnight of that day. A null date throws rather than returning 0.
            return format("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getMMDD(long time) {
        return format("MM-dd").format(new Date(time));
    }
}
