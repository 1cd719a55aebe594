// Stand-in for the app's REST server, which can't be had: a small JDK HttpServer on 127.0.0.1
// serving the routes the app calls, computing each answer from its in-memory state (seeded from
// stubs/server/seed.json) and the request. Tests start it themselves; README says how to run it
// alone.
package stub

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import saman.zamani.persiandate.PersianDate

/** A failure the server answers with this HTTP code and a {state, description} body. */
class HttpError(val code: Int, val description: String) : Exception(description)

/** One request: the caller (null when no valid token is sent; only open routes allow that), its query and form or JSON body. */
class Call(val user: User?, val query: Map<String, String>, val body: String, val files: Map<String, ByteArray>, val cookie: String?) {
    val form: Map<String, String> = if (body.trimStart().startsWith("{")) emptyMap() else decode(body)

    /** A parameter from the query, the form or a top-level JSON field. */
    fun param(name: String): String? = query[name] ?: form[name] ?: jsonField(name)

    fun need(name: String): String = param(name)?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "$name لازم است")

    fun me(): User = user!!

    private fun jsonField(name: String): String? = runCatching {
        JsonParser.parseString(body).asJsonObject.get(name)?.takeUnless { it.isJsonNull }?.let {
            if (it.isJsonPrimitive) it.asString else it.toString()
        }
    }.getOrNull()
}

fun decode(query: String?): Map<String, String> = query.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
    val (k, v) = (it.split("=", limit = 2) + "").take(2)
    URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
}

/** A web page to answer with. */
class Html(val text: String)

/** The app's GenericResponse: state "1" with data, or an error state with a description. */
data class Answer(val state: String, val description: String?, val data: Any?)

fun ok(data: Any?, description: String? = null) = Answer("1", description, data)

/** A seed date: "yyyy-MM-dd", "±n" for n days from today, or "±m/d" for day d of the Persian month m months from the current one. */
fun seedDay(text: String): String {
    text.toLongOrNull()?.let { return LocalDate.now().plusDays(it).toString() }
    if (!text.contains("/")) return text
    val (month, dayOfMonth) = text.split("/").map { it.toInt() }
    return day(PersianDate().apply { shDay = 1; shMonth += month; shDay = dayOfMonth }).toString()
}

/** A Gregorian yyyy-MM-dd date (its midnight here) as a Persian date. */
fun persian(date: String) = PersianDate(LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())

fun day(date: PersianDate): LocalDate = Instant.ofEpochMilli(date.time).atZone(ZoneId.systemDefault()).toLocalDate()

/** "HH:mm" as minutes of the day, and back. */
fun minutes(time: String) = time.substringBefore(":").toInt() * 60 + time.substringAfter(":").toInt()

fun hm(m: Int) = "%02d:%02d".format(m / 60, m % 60)

class StubServer {
    val state: State = Gson().fromJson(File("stubs/server/seed.json").readText(), State::class.java)

    /** Every request as "METHOD /path?query body", oldest first. */
    val log: MutableList<String> = mutableListOf()

    private val routes = mutableMapOf<String, Route>()
    private var http: HttpServer? = null

    private class Route(val open: Boolean, val handler: Call.() -> Any?)

    init {
        // The seed's dates relative to today made absolute (see seedDay); a day keeps its first record.
        for (request in state.requests) request.dates = request.dates.map(::seedDay)
        for (day in state.enterings) day.date = seedDay(day.date)
        val days = HashSet<String>()
        state.enterings.retainAll { days.add(it.userCode + it.date) }
        state.holidays.replaceAll { it.copy(date = seedDay(it.date)) }
        baseRoutes()
        cartableRoutes()
        loginRoutes()
        vitrinRoutes()
        requestsRoutes()
        formsRoutes()
        dashboardRoutes()
        drawerRoutes()
        calendarRoutes()
    }

    /** Serves METHOD path; an open route needs no login token. */
    fun route(method: String, path: String, open: Boolean = false, handler: Call.() -> Any?) {
        routes["$method /$path"] = Route(open, handler)
    }

    val baseUrl: String get() = "http://127.0.0.1:${http!!.address.port}/"

    /** A path of this server (as the seed keeps them) as a whole address; other addresses stay. */
    fun absolute(url: String?): String? = url?.let { if (it.contains("://")) it else baseUrl + it }

    fun start(port: Int = 0): StubServer {
        http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> exchange.use { serve(it) } }
            start()
        }
        return this
    }

    fun stop() {
        http?.stop(0)
    }

    /** The user of a login token (sent as Api_key, or as Authorization: Bearer). */
    fun userOf(token: String?): User? = state.users.firstOrNull { token != null && it.token == token }

    /** A user's entering record of a date (yyyy-MM-dd); there is at most one. */
    fun enteringOf(userCode: String, date: String) = state.enterings.firstOrNull { it.userCode == userCode && it.date == date }

    private fun serve(exchange: HttpExchange) {
        val raw = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val files = mutableMapOf<String, ByteArray>()
        val body = if (type.startsWith("multipart/")) multipart(raw, type.substringAfter("boundary="), files) else String(raw)
        val path = exchange.requestURI.rawPath
        synchronized(this) { log += "${exchange.requestMethod} $path?${exchange.requestURI.rawQuery.orEmpty()} $body" }
        val token = exchange.requestHeaders.getFirst("Api_key")
            ?: exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val (code, answer) = try {
            val route = routes["${exchange.requestMethod} $path"] ?: throw HttpError(404, "مسیر $path وجود ندارد")
            val user = userOf(token)
            if (!route.open && user == null) throw HttpError(401, "ورود لازم است")
            200 to synchronized(this) { route.handler(Call(user, decode(exchange.requestURI.rawQuery), body, files, exchange.requestHeaders.getFirst("Cookie"))) as Any? }
        } catch (e: HttpError) {
            e.code to Answer("0", e.description, null)
        }
        val bytes = answer as? ByteArray ?: (answer as? Html)?.text?.toByteArray() ?: Gson().toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", when (answer) {
            is ByteArray -> "image/png"
            is Html -> "text/html; charset=utf-8"
            else -> "application/json; charset=utf-8"
        })
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The files of a multipart body into files; the app sends no text fields, so the body logged is "". */
    private fun multipart(raw: ByteArray, boundary: String, files: MutableMap<String, ByteArray>): String {
        for (part in String(raw, Charsets.ISO_8859_1).split("--$boundary").drop(1).dropLast(1)) {
            val (head, content) = part.removePrefix("\r\n").split("\r\n\r\n", limit = 2)
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            if ("filename=" in head) files[name] = content.removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
        return ""
    }

    private fun baseRoutes() {
        route("GET", "rest/s1/notification") {
            ok(state.notifications.filter { it.userCode == me().userCode }.sortedByDescending { it.date + it.time }
                .map { it.copy(url = absolute(it.url)) })
        }
        for (file in File("stubs/server/files").listFiles().orEmpty())
            route("GET", "files/${file.name}", open = true) { file.readBytes() }
    }

    companion object {
        /** Runs the server alone on the port given (default 8585), until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer().start(args.firstOrNull()?.toInt() ?: 8585)
            println("stand-in server on ${server.baseUrl}")
        }
    }
}
