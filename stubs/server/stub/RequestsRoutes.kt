package stub

import saman.zamani.persiandate.PersianDate

/** The user's requests with a date between from_date and to_date, of one type and state (ALL / All for any). */
fun StubServer.requestsRoutes() {
    for (request in state.requests) request.dates = request.dates.map { date ->
        val (months, day) = date.split("/").takeIf { it.size == 2 } ?: return@map date
        PersianDate().apply { setShDay(1); addDate(months.toInt(), 0L); setShDay(day.toInt()) }.dateString
    }
    route("GET", "rest/s1/request") {
        val from = need("from_date")
        val to = need("to_date")
        val type = param("type") ?: "ALL"
        val status = param("state") ?: "All"
        ok(state.requests.filter { request ->
            request.userCode == me().userCode && request.dates.any { it in from..to } &&
                (type == "ALL" || request.type == type) && (status == "All" || request.state == status)
        }.sortedByDescending { it.dates.first() })
    }
}
