/*
 * Serves the dashboard from the shared state. Today's enterings fill up to twelve tc slots, and a
 * new entering appends the current HH:mm after the location checks. The month summary pairs the
 * times as enter and exit and counts an odd leftover time as a day without exit.
 */
package stub

import java.time.LocalDate
import java.time.LocalTime
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import saman.zamani.persiandate.PersianDate

/** The dashboard: the settings, today's enterings, recording one now, and this (Persian) month's summary. */
fun StubServer.dashboardRoutes() {
    route("GET", "rest/s1/setting") { ok(state.settings.copy(panelAddress = absolute(state.settings.panelAddress)!!)) }
    route("GET", "rest/s1/entering/today") {
        val times = enteringOf(me().userCode, LocalDate.now().toString())?.times.orEmpty()
        ok((1..12).associate { "tc$it" to times.getOrNull(it - 1) })
    }
    route("POST", "rest/s1/entering/submit") {
        val location = param("location")?.takeIf { it.isNotBlank() }
        val settings = state.settings
        if (settings.requiredLocation == "Y" && location == null) throw HttpError(400, "موقعیت مکانی شما در دسترس نیست")
        if (settings.locationCheck == "Y" && settings.allowedLocations.none { metres(location, it.location) <= it.radius })
            throw HttpError(400, "شما خارج از محدوده‌های مجاز ثبت تردد هستید")
        val today = LocalDate.now().toString()
        val day = enteringOf(me().userCode, today) ?: EnteringDay(me().userCode, today, mutableListOf(), null).also { state.enterings += it }
        if (day.times.size >= 12) throw HttpError(400, "سقف ترددهای امروز پر شده است")
        day.times += "%tR".format(LocalTime.now())
        param("report")?.takeIf { it.isNotBlank() }?.let { day.report = it }
        ok(null, "تردد ثبت شد")
    }
    route("GET", "rest/s1/karnameh/summary") {
        val month = PersianDate().let { it.shYear to it.shMonth }
        val days = state.enterings.filter { day ->
            val date = persian(day.date)
            day.userCode == me().userCode && day.times.isNotEmpty() && date.shYear to date.shMonth == month
        }
        val minutes = days.sumOf { day ->
            day.times.chunked(2).filter { it.size == 2 }.sumOf { (enter, exit) -> maxOf(0, minutes(exit) - minutes(enter)) }
        }
        ok(listOf(
            mapOf("title" to "روزهای حضور", "value" to "${days.size} روز"),
            mapOf("title" to "جمع حضور", "value" to hm(minutes)),
            mapOf("title" to "میانگین روزانه", "value" to hm(if (days.isEmpty()) 0 else minutes / days.size)),
            mapOf("title" to "روزهای بی‌خروج", "value" to "${days.count { it.times.size % 2 == 1 }} روز"),
            mapOf("title" to "گزارش روزانه", "value" to "${days.count { it.report != null }} روز"),
        ))
    }
}

/** The distance between two "lat,lng" points in metres; unknown or malformed is infinitely far. */
private fun metres(a: String?, b: String): Double = runCatching {
    val (lat1, lng1) = a!!.split(",").map { Math.toRadians(it.trim().toDouble()) }
    val (lat2, lng2) = b.split(",").map { Math.toRadians(it.trim().toDouble()) }
    val h = sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin((lng2 - lng1) / 2).pow(2)
    2 * 6_371_000 * asin(sqrt(h))
}.getOrDefault(Double.MAX_VALUE)
