package ir.nordetor.calendar

import ir.nordetor.calendar.model.CalendarItem

/** The forms the overview calendar opens in the host app. */
interface IFormRequest {
    /** Opens the time-correction form for the day of item. */
    fun openTimeCorrection(item: CalendarItem)
}
