package stub

import java.time.LocalDate

/** One day of the attendance calendar, as the app's CalendarItem reads it. */
data class CalendarDay(
    val shamsiDate: String,
    val weekDay: Int,
    val state: String?,
    val workingHours: String,
    val dailyPresenceTime: String,
)

/** The app's workflow state names as the calendar shows them. */
private val dayStates = mapOf("PENDING" to "pending", "COMPLETED" to "ended", "REJECTED" to "canceled", "CORRECTION" to "tayid_posht")

/** The month's days for the user, and the user's requests of a day. */
fun StubServer.calendarRoutes() {
    fun requestsOf(user: User, date: String) =
        state.requests.filter { it.userCode == user.userCode && date in it.dates }

    // date: any day of the month, "yyyy-MM-dd"
    route("GET", "rest/s1/calendar") {
        val first = persian(need("date")).apply { shDay = 1 }
        ok((0 until first.monthDays).map { n ->
            val date = day(first).plusDays(n.toLong())
            val iso = date.toString()
            val times = enteringOf(me().userCode, iso)?.times.orEmpty()
            val presence = times.chunked(2).filter { it.size == 2 }.sumOf { (a, b) -> minutes(b) - minutes(a) }
            val holiday = state.holidays.firstOrNull { it.date == iso }
            // Saturday is 0, Friday (the weekend) 6
            val weekDay = (date.dayOfWeek.value + 1) % 7
            val request = requestsOf(me(), iso).lastOrNull()
            CalendarDay(
                persian(iso).dateString, weekDay,
                when {
                    request != null -> dayStates[request.state]
                    holiday != null -> holiday.title
                    weekDay == 6 -> "عطلات پایان هفته"
                    presence > 0 -> "present"
                    date < LocalDate.now() -> "absent"
                    else -> null
                },
                if (holiday != null || weekDay == 6) "" else state.workingHours,
                hm(presence),
            )
        })
    }
    route("GET", "rest/s1/calendar/requests") { ok(requestsOf(me(), need("date"))) }
}
