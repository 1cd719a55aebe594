package stub

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.time.LocalDate

/**
 * The request forms: provinces and their cities, a day's enterings, and the four kinds of request.
 * A request is kept as the user's PENDING request; all but the vehicle one also open a cartable task
 * for the user's manager.
 */
fun StubServer.formsRoutes() {
    route("GET", "rest/s1/location/province") {
        ok(state.provinces.map { mapOf("province_id" to it.id, "province_name" to it.name) })
    }
    route("GET", "rest/s1/location/city") {
        val province = state.provinces.firstOrNull { it.id == need("province_id") } ?: throw HttpError(404, "استان پیدا نشد")
        ok(province.cities.orEmpty().map { mapOf("city_id" to it.id, "city_name" to it.name) })
    }
    route("GET", "rest/s1/entering/day") {
        ok(enteringOf(me().userCode, need("date"))?.times.orEmpty().chunked(2) { EnterExit(it[0], it.getOrNull(1)) })
    }
    route("POST", "rest/s1/request/vacation") { submit(this, "DAILY_VACATION", "/vacation/", days()) }
    route("POST", "rest/s1/request/mission") {
        val locations = list<Location>("locations").ifEmpty { throw HttpError(400, "مقصد ماموریت را انتخاب کنید") }
        submit(this, "DAILY_MISSION", "/mission/", days(), hours(), locations.map { Place(it.provinceName, it.cityName) })
    }
    route("POST", "rest/s1/request/correction") {
        val date = need("date")
        val times = list<EnterExit>("times").filter { !it.enter.isNullOrEmpty() || !it.exit.isNullOrEmpty() }
            .ifEmpty { throw HttpError(400, "ساعت ورود یا خروج را وارد کنید") }
        submit(this, "TIME_CORRECTION", "/correction/", listOf(date), times.map { Span(it.enter, it.exit) })
    }
    route("POST", "rest/s1/request/vehicle") {
        val extra = listOf("round_trip", "agency", "vehicle", "companions", "location").associateWith { need(it) }
        submit(this, "REQUEST_VEHICLE_URBAN", null, days(), hours(), extra = extra)
    }
}

/** A destination and an entering as the forms send them. */
private class Location(@SerializedName("province_name") val provinceName: String, @SerializedName("city_name") val cityName: String)
private class EnterExit(val enter: String?, val exit: String?)

/** The days from start to end (their yyyy-MM-dd parts). */
private fun Call.days(): List<String> {
    val start = LocalDate.parse(need("start").take(10))
    val end = LocalDate.parse(need("end").take(10))
    if (start.isAfter(end)) throw HttpError(400, "تاریخ شروع نمی‌تواند بعد از تاریخ پایان باشد")
    return generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.map { it.toString() }.toList()
}

/** The start and end hours (HH:mm) of a request's "yyyy-MM-dd HH:mm" start and end. */
private fun Call.hours() = listOf(Span(need("start").drop(11), need("end").drop(11)))

private inline fun <reified T> Call.list(name: String): List<T> =
    Gson().fromJson(param(name) ?: "[]", TypeToken.getParameterized(List::class.java, T::class.java).type)

private fun next(ids: List<String>) = "${(ids.maxOfOrNull { it.toIntOrNull() ?: 0 } ?: 0) + 1}"

/** Keeps the caller's request of type (start, end and description from the form) and opens its task when formKey is given. */
private fun StubServer.submit(
    call: Call, type: String, formKey: String?, dates: List<String>, times: List<Span> = emptyList(),
    places: List<Place>? = null, extra: Map<String, String>? = null,
): Answer {
    val request = Request(next(state.requests.map { it.id }), call.me().userCode, type, "PENDING",
        System.currentTimeMillis(), dates, times, call.param("description").orEmpty(), places, extra)
    state.requests += request
    if (formKey != null)
        state.tasks += Task(next(state.tasks.map { it.id }), request.id, formKey, request.created, call.me().manager)
    return ok(mapOf("request_id" to request.id), "درخواست شما ثبت شد")
}
