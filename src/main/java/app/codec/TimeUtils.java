/*
 * Time formatting and Chinese text conversion helpers. getRelativeTime parses a date string with
 * the caller's pattern and turns its distance from now into a label (seconds, minutes or hours
 * ago, today, yesterday, or a yyyy-MM-dd date), passing each label through localize. localize and
 * localizeReverse use opencc4j's ZhConverterUtil to convert to Simplified and Traditional Chinese.
 * getResString reads string resources from the application.
 */
package app.codec;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.zentetec.freebookstore.App;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

/**
 * desc   : 时间相关工具类
 */
public class TimeUtils{


    /**
     * 根据模式格式化时间
     */
    public static String formatTime(long time, String pattern) {
        // 格式的化时间
        Date date = new Date(time);
        // SimpleDateFormat uses the default locale and time zone, and a new one is built per call
        // because it is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String strTime = sdf.format(date);
        return strTime;
    }

    public static String getRelativeTime(String t, String pattern) {
        // Empty input returns "", as does a string the pattern cannot parse.
        if (TextUtils.isEmpty(t)) {
            return "";
        }
        String time = "";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Calendar cal = Calendar.getInstance();
        Date d1;
        try {
            d1 = format.parse(t);
            // The current time is read before setTime reuses the same Calendar for the parsed
            // time.
            long time1 = cal.getTimeInMillis();
            cal.setTime(d1);
            long time2 = cal.getTimeInMillis();
            // This is the absolute difference in seconds, so a future time gets the same labels as
            // one equally far in the past. For example, a parsed 14:30 today with now at 16:10
            // gives 6000 s, 100 minutes and 1 hour, so the label is "1小时前".
            long value = Math.abs((time1 - time2) / 1000);
            long minute = value / 60L;
            long hour = minute / 60L;
            long day = hour / 24L;

            // Calendar.HOUR_OF_DAY (0-23) of the parsed time is 0 at midnight and for date-only
            // patterns, which parse as 00:00. Those cases get only day-level labels.
            int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
            if (hourOfDay != 0 ){
                if (value < 60) {
                    time = value + localize("秒前");
                } else {
                    if (minute < 60) {
                        time = minute + localize("分钟前");
                    } else if (hour < 24){
                        time = hour + localize("小时前");
                    } else if (day < 2) {
                        time = localize("昨天");
                    } else {
                        time = new SimpleDateFormat("yyyy-MM-dd").format(d1);
                    }
                }
            } else {
                // Day 0 means less than 24 hours apart: a date-only string for today, read at
                // 16:00, is 16 hours back and labelled "今天".
                if (day == 0) {
                    time = localize("今天");
                } else if (day < 2) {
                    time = localize("昨天");
                } else {
                    time = new SimpleDateFormat("yyyy-MM-dd").format(d1);
                }
            }
        } catch (ParseException e) {
            // The stack trace is printed, and time keeps its initial "".
            e.printStackTrace();
        }
        return time;
    }

    public static String localize(String str){
        return ZhConverterUtil.toSimple(str);
    }

    public static String localizeReverse(String str){
        return ZhConverterUtil.toTraditional(str);
    }

    public static String getResString(@StringRes int id) {
        Resources resources = App.getInstance().getResources();
        return resources.getString(id);
    }

    public static String getResString(@StringRes int id, Object... formatArgs) {
        Resources resources = App.getInstance().getResources();
        return resources.getString(id, formatArgs);
    }
}
