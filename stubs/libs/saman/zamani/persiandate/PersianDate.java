// Stand-in for the saman.zamani PersianDate library (not served by the registry).
// Holds only the members this app calls, written from its callers.
package saman.zamani.persiandate;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Keeps a Jalali date and a time of day in step with an epoch time in the default time zone. Each
 * setter clamps the day to the month's length and then recomputes the time through changeTime,
 * whose flag is ignored. setTime then derives every field back from the millis, using the
 * arithmetic 33-year-cycle conversion below.
 */
public class PersianDate {
    private int shYear, shMonth, shDay, hour, minute, second, milli;
    private long time;

    public PersianDate() { this(System.currentTimeMillis()); }

    public PersianDate(Long timeInMillis) { setTime(timeInMillis); }

    private void setTime(long millis) {
        GregorianCalendar c = new GregorianCalendar();
        c.setTimeInMillis(millis);
        time = millis;
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        second = c.get(Calendar.SECOND);
        milli = c.get(Calendar.MILLISECOND);
        int[] j = toJalali(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        shYear = j[0]; shMonth = j[1]; shDay = j[2];
    }

    public int getShYear() { return shYear; }
    public void setShYear(int y) { shYear = y; clampDay(); changeTime(true); }
    public int getShMonth() { return shMonth; }
    public void setShMonth(int m) {
        shYear += Math.floorDiv(m - 1, 12);
        shMonth = Math.floorMod(m - 1, 12) + 1;
        clampDay();
        changeTime(true);
    }
    public int getShDay() { return shDay; }
    public void setShDay(int d) { shDay = d; clampDay(); changeTime(true); }
    public int getHour() { return hour; }
    public int getMinute() { return minute; }
    public long getTime() { return time; }
    public long getTimeInMilliSecond() { return time; }
    public Date toDate() { return new Date(time); }

    /** Its callers read a.before(b) as "b is before a": true when date is earlier than this one. */
    public boolean before(PersianDate date) { return date.getTime() < time; }

    public int getMonthDays() {
        if (shMonth <= 6) return 31;
        if (shMonth <= 11) return 30;
        return (int) (dayNumber(shYear + 1, 1, 1) - dayNumber(shYear, 12, 1));
    }

    /** Recomputes the epoch time from the Jalali fields and the time of day. */
    public void changeTime(boolean b) {
        int[] g = toGregorian(shYear, shMonth, shDay);
        GregorianCalendar c = new GregorianCalendar(g[0], g[1] - 1, g[2], hour, minute, second);
        c.set(Calendar.MILLISECOND, milli);
        setTime(c.getTimeInMillis());
    }

    public String getDateString() { return String.format("%04d/%02d/%02d", shYear, shMonth, shDay); }

    public PersianDate addDate(int months, long days) {
        if (months != 0) setShMonth(shMonth + months);
        if (days != 0) {
            GregorianCalendar c = new GregorianCalendar();
            c.setTimeInMillis(time);
            c.add(Calendar.DAY_OF_MONTH, (int) days);
            setTime(c.getTimeInMillis());
        }
        return this;
    }

    void set(int y, int m, int d, int h, int mi, int s) {
        shYear = y; shDay = d; hour = h; minute = mi; second = s; milli = 0;
        setShMonth(m);
    }

    private void clampDay() { shDay = Math.max(1, Math.min(shDay, getMonthDays())); }

    // Arithmetic 33-year-cycle Jalali calendar; day numbers count days on a fixed continuous scale.
    private static long dayNumber(int jy, int jm, int jd) {
        long y = jy + 1595;
        return -355668 + 365 * y + (y / 33) * 8 + ((y % 33) + 3) / 4 + jd
                + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
    }

    private static final int[] G_DAYS = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    static int[] toJalali(int gy, int gm, int gd) {
        long gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + G_DAYS[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) { jy += (days - 1) / 365; days = (days - 1) % 365; }
        int jm = days < 186 ? 1 + (int) (days / 31) : 7 + (int) ((days - 186) / 30);
        int jd = days < 186 ? 1 + (int) (days % 31) : 1 + (int) ((days - 186) % 30);
        return new int[]{(int) jy, jm, jd};
    }

    static int[] toGregorian(int jy, int jm, int jd) {
        long days = dayNumber(jy, jm, jd);
        long gy = 400 * (days / 146097);
        days %= 146097;
        if (days > 36524) {
            gy += 100 * (--days / 36524);
            days %= 36524;
            if (days >= 365) days++;
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) { gy += (days - 1) / 365; days = (days - 1) % 365; }
        boolean leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0;
        int[] len = {31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 0, gd = (int) days + 1;
        while (gm < 12 && gd > len[gm]) gd -= len[gm++];
        return new int[]{(int) gy, gm + 1, gd};
    }
}
