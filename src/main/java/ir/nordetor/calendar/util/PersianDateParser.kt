package ir.nordetor.calendar.util

import com.torvevo.arch.persiancalendar.datepicker.calendar.PersianCalendar

/** Reads a Persian date written "yyyy/MM/dd". */
class PersianDateParser(private val date: String) {
    /** The date at the current time of day. */
    fun getPersianDate(): PersianCalendar {
        val (year, month, day) = date.split("/").map { it.toInt() }
        return PersianCalendar().apply { internalToGregory(year, month - 1, day) }
    }
}
