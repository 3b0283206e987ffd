/*
 * Formats epoch milliseconds into strings through shared SimpleDateFormat patterns, each built
 * once with the default locale. Callers reach it through INSTANCE, since the constructor is
 * private. They either pass one of the exposed formats to format or call getToday.
 */
package com.valvolia.base_utils.app;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();

    private DateUtils(){}


    private static final SimpleDateFormat  dateFormat = new SimpleDateFormat("yyyy-MM-dd" ,Locale.getDefault());
    private static final SimpleDateFormat  slashDateFormat= new SimpleDateFormat("yyyy/MM/dd" ,Locale.getDefault());
    private static final SimpleDateFormat  monthFormat= new SimpleDateFormat("yyyy-MM" ,Locale.getDefault());
    private static final SimpleDateFormat  chineseMonthFormat= new SimpleDateFormat("yyyy年MM月" ,Locale.getDefault());
    private static final SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private static final SimpleDateFormat  dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
    private static final SimpleDateFormat  chineseDateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒",Locale.getDefault());
    private static final SimpleDateFormat timeFormat=new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    private static final String[] animals={"猴","鸡","狗","猪","鼠","牛","虎","兔","龙","蛇","马","羊"};
    private static final String[] constellations = new String[]{ "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座" };
    private static final int[] constellationDays = new int[]{ 20, 19, 21, 21, 21, 22, 23, 23, 23, 24, 23, 22 };

    /**
     * Wraps millis in a Date and formats it with the given pattern in that format's own time zone;
     * the Intrinsics call throws if format is null. For example, passing getTimeFormat() yields
     * the time of day as an "HH:mm:ss" string.
     */
    public final String format(long millis, DateFormat format) {
        Intrinsics.checkParameterIsNotNull(format, "format");
        String formatted = format.format(new Date(millis));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "format.format(Date(millis))");
        return formatted;
    }
    /**
     * Returns the shared instance itself, so any pattern or time zone change a caller makes
     * affects every later use of it here.
     */
    public final SimpleDateFormat getDateTimeFormat(){
        return dateTimeFormat;
    }

    public final SimpleDateFormat getTimeFormat(){ return timeFormat; }

    public final SimpleDateFormat getMonthFormat() { return monthFormat;}

    public final SimpleDateFormat getChineseMonthFormat() { return chineseMonthFormat;}

    public final long getCurrentMillis(){return System.currentTimeMillis();}

    /**
     * Uses the "yyyy-MM-dd" pattern, so the result is the current day as a four-digit year and
     * two-digit month and day joined by dashes.
     */
    public final String getToday() { return format(System.currentTimeMillis(),dateFormat);}

}
