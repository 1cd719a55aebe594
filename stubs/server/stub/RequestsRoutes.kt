package stub

import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat
import java.text.SimpleDateFormat
import java.util.Locale

private val GREGORIAN = SimpleDateFormat("yyyy-MM-dd", Locale.US)

/** A Gregorian yyyy-MM-dd date as the app shows it: Jalali Y/m/d. */
fun jalali(date: String): String = PersianDateFormat.format(PersianDate(GREGORIAN.parse(date).time), "Y/m/d")

/** The user's requests with a date between from_date and to_date (Jalali Y/m/d), of one type and state (ALL / All for any). */
fun StubServer.requestsRoutes() {
    route("GET", "rest/s1/request") {
        val from = need("from_date")
        val to = need("to_date")
        val type = param("type") ?: "ALL"
        val status = param("state") ?: "All"
        ok(state.requests.filter { request ->
            request.userCode == me().userCode && request.dates.any { jalali(it) in from..to } &&
                (type == "ALL" || request.type == type) && (status == "All" || request.state == status)
        }.sortedByDescending { it.dates.first() }.map {
            mapOf("id" to it.id, "type" to it.type, "state" to it.state, "dates" to it.dates.map(::jalali), "description" to it.description)
        })
    }
}
