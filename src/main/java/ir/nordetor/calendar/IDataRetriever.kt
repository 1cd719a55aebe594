package ir.nordetor.calendar

import ir.nordetor.calendar.ui.overview.CalendarItemsCallback
import ir.nordetor.calendar.ui.overview.RequestItemsCallback
import java.util.Date

/** Where the overview calendar gets its data: the host app asks its server. */
interface IDataRetriever {
    /** The days of the month that holds millis. */
    fun getCalendarItems(millis: Long, callback: CalendarItemsCallback)

    /** The user's requests of date. */
    fun getRequestItems(date: Date, requestCallback: RequestItemsCallback)
}
