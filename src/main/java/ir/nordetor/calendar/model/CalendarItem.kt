package ir.nordetor.calendar.model

/**
 * One day of a month as the server gives it: shamsiDate as "yyyy/MM/dd", weekDay from Saturday (0)
 * to Friday (6), state the day's status or its holiday's title, workingHours empty on days off,
 * dailyPresenceTime as "HH:mm".
 */
data class CalendarItem(
    val shamsiDate: String,
    val weekDay: Int,
    val state: String?,
    val workingHours: String,
    val dailyPresenceTime: String,
)
