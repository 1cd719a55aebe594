package stub

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import saman.zamani.persiandate.PersianDate

/** The dashboard: today's enterings, recording one now, and this (Persian) month's summary. */
fun StubServer.dashboardRoutes() {
    route("GET", "rest/s1/entering/today") {
        val times = enteringDay(me(), false)?.times.orEmpty()
        ok((1..12).associate { "tc$it" to times.getOrNull(it - 1) })
    }
    route("POST", "rest/s1/entering/submit") {
        val location = param("location")?.takeIf { it.isNotBlank() }
        val settings = state.settings
        if (settings.requiredLocation == "Y" && location == null) throw HttpError(400, "موقعیت مکانی شما در دسترس نیست")
        if (settings.locationCheck == "Y" && settings.allowedLocations.none { metres(location, it.location) <= it.radius })
            throw HttpError(400, "شما خارج از محدوده‌های مجاز ثبت تردد هستید")
        val day = enteringDay(me(), true)!!
        if (day.times.size >= 12) throw HttpError(400, "سقف ترددهای امروز پر شده است")
        day.times += "%tR".format(LocalTime.now())
        param("report")?.takeIf { it.isNotBlank() }?.let { day.report = it }
        ok(null, "تردد ثبت شد")
    }
    route("GET", "rest/s1/karnameh/summary") {
        val month = PersianDate().let { it.shYear to it.shMonth }
        val days = state.enterings.filter { day ->
            val date = PersianDate(Date.from(LocalDate.parse(day.date).atStartOfDay(ZoneId.systemDefault()).toInstant()).time)
            day.userCode == me().userCode && day.times.isNotEmpty() && date.shYear to date.shMonth == month
        }
        val minutes = days.sumOf { day ->
            day.times.chunked(2).filter { it.size == 2 }.sumOf { (enter, exit) -> maxOf(0, minutes(exit) - minutes(enter)) }
        }
        val hm = { m: Int -> "%02d:%02d".format(m / 60, m % 60) }
        ok(listOf(
            mapOf("title" to "روزهای حضور", "value" to "${days.size} روز"),
            mapOf("title" to "جمع حضور", "value" to hm(minutes)),
            mapOf("title" to "میانگین روزانه", "value" to hm(if (days.isEmpty()) 0 else minutes / days.size)),
            mapOf("title" to "روزهای بی‌خروج", "value" to "${days.count { it.times.size % 2 == 1 }} روز"),
            mapOf("title" to "گزارش روزانه", "value" to "${days.count { it.report != null }} روز"),
        ))
    }
}

/** The user's entering record of today; made when create is set and there is none. */
private fun StubServer.enteringDay(user: User, create: Boolean): EnteringDay? {
    val today = LocalDate.now().toString()
    return state.enterings.firstOrNull { it.userCode == user.userCode && it.date == today }
        ?: if (create) EnteringDay(user.userCode, today, 0, mutableListOf(), null).also { state.enterings += it } else null
}

private fun minutes(time: String) = time.split(":").let { it[0].toInt() * 60 + it[1].toInt() }

/** The distance between two "lat,lng" points in metres; unknown or malformed is infinitely far. */
private fun metres(a: String?, b: String): Double = runCatching {
    val (lat1, lng1) = a!!.split(",").map { Math.toRadians(it.trim().toDouble()) }
    val (lat2, lng2) = b.split(",").map { Math.toRadians(it.trim().toDouble()) }
    val h = sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin((lng2 - lng1) / 2).pow(2)
    2 * 6_371_000 * asin(sqrt(h))
}.getOrDefault(Double.MAX_VALUE)
