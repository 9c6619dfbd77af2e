// Stand-in for the maker's date helpers (not on any registry): day/month boundaries and day formats in local time.
package cn.com.talrevex.wolf.utils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public final class DateUtils {

    private static final DateTimeFormatter DAY_STR = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DAY_NUMBER = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter MINUTE_ONLY = DateTimeFormatter.ofPattern("HH:mm");

    private DateUtils() {
    }

    private static LocalDateTime toLocal(Date date) {
        return LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
    }

    private static long toMillis(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Seconds from now to the next midnight (at least 1). */
    public static int getToTomorrowSeconds() {
        long now = System.currentTimeMillis();
        long tomorrow = toMillis(LocalDate.now().plusDays(1).atStartOfDay());
        return (int) Math.max(1L, (tomorrow - now) / 1000L);
    }

    public static long getTodayZeroTimeInMillis() {
        return toMillis(LocalDate.now().atStartOfDay());
    }

    public static long getMonthFirstDayTimeInMillis() {
        return toMillis(LocalDate.now().withDayOfMonth(1).atStartOfDay());
    }

    public static long getNextMonthFirstDayTimeInMillis() {
        return toMillis(LocalDate.now().withDayOfMonth(1).plusMonths(1).atStartOfDay());
    }

    /** The day as a number yyyyMMdd. */
    public static int getDayNumber(Date date) {
        return Integer.parseInt(toLocal(date).format(DAY_NUMBER));
    }

    /** The day as "yyyy-MM-dd". */
    public static String getDayStr(Date date) {
        return toLocal(date).format(DAY_STR);
    }

    /** The time of day as "HH:mm". */
    public static String getMinuteOnlyStr(Date date) {
        return toLocal(date).format(MINUTE_ONLY);
    }

    /** Start of the given day. */
    public static Date getDayDate(Date date) {
        return new Date(toMillis(toLocal(date).toLocalDate().atStartOfDay()));
    }

    /** 1 when hhmm lies within [from, to] (all "HH:mm"), otherwise 0. */
    public static int betweenHHmmInString(String hhmm, String from, String to) {
        LocalTime t = LocalTime.parse(hhmm, MINUTE_ONLY);
        LocalTime start = LocalTime.parse(from, MINUTE_ONLY);
        LocalTime end = LocalTime.parse(to, MINUTE_ONLY);
        return !t.isBefore(start) && !t.isAfter(end) ? 1 : 0;
    }
}
