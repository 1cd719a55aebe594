package ir.nordetor.calendar.ui.overview

import ir.nordetor.calendar.model.CalendarItem

/** Receives the days of a month from IDataRetriever.getCalendarItems. */
interface CalendarItemsCallback {
    fun onCalendarItemsReceived(items: ArrayList<CalendarItem>)
    fun onFailure(t: Throwable)
}
