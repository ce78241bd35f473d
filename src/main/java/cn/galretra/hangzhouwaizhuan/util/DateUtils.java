package cn.galretra.hangzhouwaizhuan.util;

import android.content.Context;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text of the lists and detail screens.
 */
public class DateUtils {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Parses str with format; null when str is blank or does not match.
     */
    public static Date str2Date(String str, String format) {
        if (StringUtils.isBlank(str)) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(str.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static String date2Str(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        return date2Str(new Date(), FULL);
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentTime2() {
        return date2Str(new Date(), "yyyy-MM-dd");
    }

    /**
     * A date-time text such as "2020-05-01 08:30:00" (seconds optional) as a Timestamp; null
     * when it does not parse.
     */
    public static Timestamp string2Timestamp(String str) {
        Date date = parseAny(str);
        return date == null ? null : new Timestamp(date.getTime());
    }

    /**
     * Seconds from start to end (negative when end is earlier); 0 when either is null.
     */
    public static long subTimeStamp2Second(Timestamp start, Timestamp end) {
        if (start == null || end == null) {
            return 0;
        }
        return (end.getTime() - start.getTime()) / 1000;
    }

    /**
     * A publish time relative to now: 刚刚, N分钟前, N小时前, 昨天 HH:mm, then MM-dd HH:mm this year
     * and yyyy-MM-dd before. Text that does not parse is returned as given.
     */
    public static String transRelativeTime(String time) {
        if (StringUtils.isBlank(time)) {
            return "";
        }
        Date date = parseAny(time);
        if (date == null) {
            return time;
        }
        long now = System.currentTimeMillis();
        long diff = now - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (diff < DAY && today.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
                && today.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return diff / HOUR + "小时前";
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR) && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + date2Str(date, "HH:mm");
        }
        if (today.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return date2Str(date, "MM-dd HH:mm");
        }
        return date2Str(date, "yyyy-MM-dd");
    }

    /**
     * How long ago lastTime (millis) was, seen from nowTime (millis), for "… 更新": 刚刚,
     * N分钟前, N小时前, N天前; a lastTime of 0 (never) gives 刚刚.
     */
    public static String compressData(Long nowTime, Long lastTime) {
        if (nowTime == null || lastTime == null || lastTime <= 0) {
            return "刚刚";
        }
        long diff = nowTime - lastTime;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        return diff / DAY + "天前";
    }

    /**
     * The time between now and target (a start or end time ahead) as N天N小时, N小时N分钟 or
     * N分钟; "" when target is not after now.
     */
    public static String compressDataTime(Context context, Date now, Date target) {
        if (now == null || target == null || !target.after(now)) {
            return "";
        }
        long diff = target.getTime() - now.getTime();
        long days = diff / DAY;
        long hours = diff % DAY / HOUR;
        long minutes = diff % HOUR / MINUTE;
        if (days > 0) {
            return days + "天" + hours + "小时";
        }
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        }
        return Math.max(minutes, 1) + "分钟";
    }

    /**
     * The time until an ask bar starts or ends, as N天N小时N分钟 (zero parts left out at the
     * front); "" when target is not after now.
     */
    public static String compressDataTimeForAskBar(Date now, Date target) {
        if (now == null || target == null || !target.after(now)) {
            return "";
        }
        long diff = target.getTime() - now.getTime();
        long days = diff / DAY;
        long hours = diff % DAY / HOUR;
        long minutes = diff % HOUR / MINUTE;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(Math.max(minutes, days > 0 || hours > 0 ? minutes : 1)).append("分钟");
        return sb.toString();
    }

    /**
     * The time until a topic ends: N天 when a day or more is left, else N小时, else N分钟; ""
     * when target is not after now.
     */
    public static String compressDataTimeForTopic(Date now, Date target) {
        if (now == null || target == null || !target.after(now)) {
            return "";
        }
        long diff = target.getTime() - now.getTime();
        if (diff >= DAY) {
            return diff / DAY + "天";
        }
        if (diff >= HOUR) {
            return diff / HOUR + "小时";
        }
        return Math.max(diff / MINUTE, 1) + "分钟";
    }

    /**
     * A date-time text rewritten with format, e.g. "2020-05-01 08:30:00" with "yyyy-MM-dd HH:mm"
     * gives "2020-05-01 08:30". Text that does not parse is returned as given.
     */
    public static String getFormatTime3(String time, String format) {
        if (StringUtils.isBlank(time)) {
            return "";
        }
        Date date = parseAny(time);
        return date == null ? time : date2Str(date, format);
    }

    /**
     * The clock time ("HH:mm") of a date-time text; a text that is already a clock time is
     * returned as it is.
     */
    public static String getFormatTime2(String time) {
        if (StringUtils.isBlank(time)) {
            return "";
        }
        Date date = parseAny(time);
        if (date == null) {
            date = str2Date(time, "HH:mm:ss");
        }
        if (date == null) {
            date = str2Date(time, "HH:mm");
        }
        return date == null ? time : date2Str(date, "HH:mm");
    }

    /**
     * A length in seconds as mm:ss, or HH:mm:ss from an hour on: 75 gives "01:15".
     */
    public static String formatTimeS(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /**
     * A length in milliseconds written with format (e.g. "mm:ss"): 75000 gives "01:15".
     */
    public static String transLongToString2(int millis, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        sdf.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        return sdf.format(new Date(Math.max(millis, 0)));
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss" or "yyyy-MM-dd";
     * null when none fits.
     */
    private static Date parseAny(String time) {
        if (StringUtils.isBlank(time)) {
            return null;
        }
        String[] formats = {FULL, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy-MM-dd"};
        for (String format : formats) {
            Date date = str2Date(time, format);
            if (date != null) {
                return date;
            }
        }
        return null;
    }
}
