/*
 * Serves the manager's workflow endpoints from the shared state. The task list and the task
 * variables read a Task together with its Request. Completing a task maps the decision through
 * STATUSES onto the request's state. The entering routes write absences or enterings only for a
 * request that is still PENDING. A task is found only when its id matches and the caller is its
 * assignee, so anyone else gets 404. A refused decision or entering comes back as a state-0 body
 * with HTTP 200 rather than as an HttpError.
 */
package stub

import com.google.gson.Gson
import java.time.Instant
import java.time.temporal.ChronoUnit

/** The manager's cartable: open workflow tasks, a task's request, completing it, applying it. */
fun StubServer.cartableRoutes() {
    fun task(call: Call): Task = state.tasks.firstOrNull { it.id == call.need("taskId") && it.assignee == call.me().userCode }
        ?: throw HttpError(404, "کار یافت نشد")
    fun request(task: Task) = state.requests.first { it.id == task.requestId }
    fun name(code: String) = state.users.first { it.userCode == code }.let { "${it.firstName} ${it.lastName}" }
    fun answer(ok: Boolean, description: String) = mapOf("state" to if (ok) 1 else 0, "description" to description)
    fun pending(code: String?, types: List<String>, dates: List<String>) = state.requests.firstOrNull {
        it.userCode == code && it.type in types && it.state == "PENDING" && it.dates == dates
    }

    route("GET", "rest/s1/process/task") {
        val tasks = state.tasks.filter { it.open && it.assignee == me().userCode }.sortedByDescending { it.created }
            .drop(param("firstResult")?.toInt() ?: 0).take(param("maxResults")?.toInt() ?: 20)
        mapOf("state" to 1, "task" to tasks.map {
            val r = request(it)
            mapOf("id" to it.id, "name" to "${TITLES[r.type]} ${name(r.userCode)}", "process" to r.type,
                "created" to it.created, "formKey" to it.formKey)
        })
    }

    route("GET", "rest/s1/process/task/variable") {
        val r = request(task(this))
        val v = mutableMapOf<String, Any?>(
            "name" to name(r.userCode), "user_code" to r.userCode, "requestId" to r.id, "description" to r.description,
            "startDate" to Instant.ofEpochMilli(r.created).truncatedTo(ChronoUnit.SECONDS).toString(),
            "date" to Gson().toJson(r.dates), "daily_request_text" to TITLES[r.type], "requestTitle" to TITLES[r.type],
        )
        when (r.type) {
            "DAILY_MISSION" -> v += mapOf(
                "start" to "${r.dates.first()} ${r.times[0].start}", "end" to "${r.dates.last()} ${r.times[0].end}",
                "locationList" to r.places.orEmpty().map { mapOf("province_name" to it.province, "city_name" to it.city) })
            "HOURLY_VACATION", "HOURLY_MISSION" -> v += mapOf(
                "date" to r.dates[0], "type" to if (r.type == "HOURLY_VACATION") "hourlyVacation" else "hourlyMission",
                "hourly_request_id" to r.id, "start_hour" to r.times[0].start, "end_hour" to r.times[0].end)
            "TIME_CORRECTION" -> v += mapOf(
                "date" to r.dates[0], "start" to Gson().toJson(r.times.map { it.start }),
                "end" to Gson().toJson(r.times.map { it.end }), "newTime" to r.times,
                "currentTime" to enteringOf(r.userCode, r.dates[0])?.times.orEmpty().chunked(2) { Span(it[0], it.getOrNull(1)) })
        }
        mapOf("state" to 1, "variable" to v)
    }

    route("POST", "rest/s1/process/task/complete") {
        val task = task(this)
        if (!task.open) return@route answer(false, "این کار قبلا انجام شده است")
        val v = Gson().fromJson(need("variables"), Decision::class.java)
        val status = STATUSES[v.result] ?: return@route answer(false, "تصمیم نامعتبر است")
        val reason = (v.modirDescription ?: v.description).takeUnless { status == "COMPLETED" }
        if (status != "COMPLETED" && reason.isNullOrBlank()) return@route answer(false, "دلیل لازم است")
        task.open = false
        task.decision = v.result
        task.reason = reason
        request(task).state = status
        answer(true, "درخواست ${name(request(task).userCode)} ثبت شد")
    }

    // The entering actions apply an accepted request to the requester's days before its task is completed.
    route("POST", "rest/s1/entering/daily") {
        val dates = need("date").split(",").map { it.trim() }
        val r = pending(param("userCode"), listOf("DAILY_VACATION", "DAILY_MISSION"), dates)
            ?: return@route answer(false, "درخواستی برای این روزها یافت نشد")
        val type = r.type.removePrefix("DAILY_")
        state.absences.removeAll { it.userCode == r.userCode && it.date in dates }
        dates.forEach { state.absences += Absence(r.userCode, it, type, null, null) }
        answer(true, "ثبت شد")
    }

    route("POST", "rest/s1/entering/hour") {
        val r = state.requests.firstOrNull { it.id == param("hourlyRequestId") && it.userCode == param("userCode") }
            ?.takeIf { it.state == "PENDING" && it.type.startsWith("HOURLY_") }
            ?: return@route answer(false, "درخواست ساعتی یافت نشد")
        state.absences += Absence(r.userCode, r.dates[0], r.type.removePrefix("HOURLY_"), r.times[0].start, r.times[0].end)
        answer(true, "ثبت شد")
    }

    route("POST", "rest/s1/entering/enCorrection") {
        val date = need("date")
        val r = pending(param("userCode"), listOf("TIME_CORRECTION"), listOf(date))
            ?: return@route answer(false, "درخواست اصلاح تردد برای این روز یافت نشد")
        // currentTime carries the new enter times and newTime the new exit times, as the app sends them.
        val enters = need("currentTime").split(",")
        val exits = need("newTime").split(",")
        if (enters.size != exits.size) return@route answer(false, "ساعات ورود و خروج هم‌تعداد نیستند")
        state.enterings.removeAll { it.userCode == r.userCode && it.date == date }
        state.enterings += EnteringDay(r.userCode, date, enters.zip(exits).flatMap { it.toList() }.toMutableList(), null)
        answer(true, "ثبت شد")
    }
}

private class Decision(val result: String?, val modirDescription: String?, val description: String?)

private val TITLES = mapOf(
    "DAILY_VACATION" to "مرخصی روزانه", "HOURLY_VACATION" to "مرخصی ساعتی", "DAILY_MISSION" to "ماموریت روزانه",
    "HOURLY_MISSION" to "ماموریت ساعتی", "TIME_CORRECTION" to "اصلاح تردد", "REQUEST_VEHICLE_URBAN" to "درخواست خودرو",
)

private val STATUSES = mapOf("ACCEPT_DARKHAST" to "COMPLETED", "REJECT_DARKHAST" to "REJECTED", "MODIFY_DARKHAST" to "CORRECTION")
