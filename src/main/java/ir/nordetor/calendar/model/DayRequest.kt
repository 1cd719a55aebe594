package ir.nordetor.calendar.model

/** A request of a day, as the day's details list it. */
data class DayRequest(val title: String, val state: String)
