package stub

/** The user's requests with a date between from_date and to_date (Jalali Y/m/d), of one type and state (ALL / All for any). */
fun StubServer.requestsRoutes() {
    route("GET", "rest/s1/request") {
        val from = need("from_date")
        val to = need("to_date")
        val type = param("type") ?: "ALL"
        val status = param("state") ?: "All"
        ok(state.requests.filter { request ->
            request.userCode == me().userCode && request.dates.any { persian(it).dateString in from..to } &&
                (type == "ALL" || request.type == type) && (status == "All" || request.state == status)
        }.sortedByDescending { it.dates.first() }.map {
            mapOf("id" to it.id, "type" to it.type, "state" to it.state, "dates" to it.dates.map { date -> persian(date).dateString }, "description" to it.description)
        })
    }
}
