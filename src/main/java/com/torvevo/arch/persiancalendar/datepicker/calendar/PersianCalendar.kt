package com.torvevo.arch.persiancalendar.datepicker.calendar

import saman.zamani.persiandate.PersianDate
import java.util.GregorianCalendar

/** A calendar whose dates are picked in the Persian (Jalali) calendar. */
class PersianCalendar() : GregorianCalendar() {

    constructor(timeInMillis: Long) : this() {
        this.timeInMillis = timeInMillis
    }

    /** Moves to the Persian date year/(month + 1)/day (month counts from 0), keeping the time. */
    fun internalToGregory(year: Int, month: Int, day: Int) {
        val date = PersianDate(timeInMillis)
        date.shDay = 1
        date.shYear = year
        date.shMonth = month + 1
        date.shDay = day
        timeInMillis = date.time
    }

    companion object {
        /** Short weekday names, Saturday first. */
        @JvmField
        val ABBR_WEEK_DAY_NAMES = arrayOf("ش", "ی", "د", "س", "چ", "پ", "ج")
    }
}
