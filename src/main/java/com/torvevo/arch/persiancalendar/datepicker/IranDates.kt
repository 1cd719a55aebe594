package com.torvevo.arch.persiancalendar.datepicker

import com.torvevo.arch.persiancalendar.datepicker.calendar.PersianCalendar

import java.util.Calendar
import java.util.TimeZone

/** The picker's day helpers; getTodayCalendar() is also the picker's "today". */
object IranDates
{
    /**
     * Takes an input millis and returns a millis corresponding to 00:00:00 of the same day
     * in the IRST time zone. For example:
     *
     * 1980-01-04 13:23:42.567 => 1980-01-04 00:00:00.000
     */
    fun canonicalYearMonthDay(millis: Long): Long
    {
        val utc = PersianCalendar()
        utc.timeInMillis = millis
        utc.timeZone = TimeZone.getTimeZone("IRST")
        // The fields are cleared after the time zone is set, so midnight is taken in that zone, not
        // the default one.
        utc[Calendar.HOUR_OF_DAY] = 0
        utc[Calendar.MINUTE] = 0
        utc[Calendar.SECOND] = 0
        utc[Calendar.MILLISECOND] = 0
        return utc.timeInMillis
    }

    fun getDayCopy(rawCalendar: Calendar): PersianCalendar
    {
        val copy = getIranCalendar(rawCalendar)
        // This starts from a cleared calendar, so only year, month and date come from the copy.
        val newIranCalendar = getIranCalendar(null)
    	newIranCalendar.set(copy.get(Calendar.YEAR), copy.get(
    		Calendar.MONTH), copy.get(Calendar.DATE))
        return newIranCalendar
    }

    fun getIranCalendar(calendar: Calendar?): PersianCalendar
    {
        val tz = TimeZone.getTimeZone("IRST")
        val cal = Calendar.getInstance(tz)
        if (calendar == null)
            // clear() resets every field, giving the epoch instant.
            cal.clear()
        else
            cal.timeInMillis = calendar.timeInMillis
        return PersianCalendar(cal.timeInMillis)
    }

    fun getTodayCalendar(): PersianCalendar
    {
        val tz = TimeZone.getTimeZone("IRST")
        val cal = Calendar.getInstance(tz)
        return PersianCalendar(cal.timeInMillis)
    }
}
