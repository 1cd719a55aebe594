package stub

import com.google.gson.annotations.SerializedName

/** The stand-in server's data, as stubs/server/seed.json gives it and the routes change it. */
class State(
    val users: MutableList<User>,
    var settings: Settings,
    val notifications: MutableList<Notification>,
    val requests: MutableList<Request>,
    val tasks: MutableList<Task>,
    val enterings: MutableList<EnteringDay>,
    val absences: MutableList<Absence>,
    /** The login code last sent to each mobile number. */
    val codes: MutableMap<String, String>,
    val vitrin: Showcase,
    /** The user codes that have an account on the web panel. */
    @SerializedName("panel_users") val panelUsers: MutableList<String>,
    val provinces: List<Region>,
    /** Per user code: the drawer's extra user info. */
    val profiles: MutableMap<String, Profile>,
    /** Files the app uploaded, by name; served at files/<name>. */
    val uploads: MutableMap<String, ByteArray>,
    @SerializedName("app_version") var appVersion: AppVersion,
    /** The changes of each version, for the app's "what's new". */
    val changes: MutableList<Change>,
    val holidays: MutableList<Holiday>,
    /** The shift of a working day, "from-to". */
    @SerializedName("working_hours") val workingHours: String,
)

data class Slide(val title: String?, val img: String?, val link: String?)

data class Showcase(val banner: Slide?, val slider: List<Slide>, val rows: List<Slide>)

/** avatar: a files/... address of this server, or "" for none. */
data class Profile(@SerializedName("is_majma_user") val isMajmaUser: String, var avatar: String)

/** The newest version, the oldest one still accepted, and the newest one's download link. */
data class AppVersion(
    @SerializedName("new_version") val newVersion: String,
    @SerializedName("min_version") val minVersion: String,
    val link: String,
)

data class Change(val version: String, val description: String)

/** A province with its cities, or a city. */
class Region(val id: String, val name: String, val cities: List<Region>?)

/**
 * An employee's request; type and state are the names of data.model.Type and Status. Dates are
 * Gregorian yyyy-MM-dd; the seed may give them relative to the current month (see seedDay).
 */
class Request(
    val id: String,
    @SerializedName("user_code") val userCode: String,
    val type: String,
    var state: String,
    val created: Long,
    var dates: List<String>,
    /** Hours of an hourly request, start and end of a mission, the enterings a correction asks for. */
    val times: List<Span>,
    val description: String?,
    val places: List<Place>?,
    /** The vehicle request's choices. */
    val extra: Map<String, String>? = null,
)

data class Span(val start: String?, val end: String?)

data class Place(val province: String, val city: String)

/** A manager's workflow task on a request, open until completed with a decision. */
class Task(
    val id: String,
    @SerializedName("request_id") val requestId: String,
    @SerializedName("form_key") val formKey: String,
    val created: Long,
    val assignee: String,
    var open: Boolean = true,
    var decision: String? = null,
    var reason: String? = null,
)

/** A day (start and end null) or hours away on an accepted vacation or mission request. */
data class Absence(
    @SerializedName("user_code") val userCode: String,
    val date: String,
    val type: String,
    val start: String?,
    val end: String?,
)

/** A user's entering times of one day ("HH:mm", in order) and the day's report; date as the seed gives dates (see seedDay). */
class EnteringDay(
    @SerializedName("user_code") val userCode: String,
    var date: String,
    val times: MutableList<String>,
    var report: String?,
)

/** A place the user may clock in or out at: "lat,lng" and a radius in metres. */
data class AllowedPlace(val title: String, val location: String, val radius: Int)

data class Notification(
    @SerializedName("user_code") val userCode: String,
    val date: String,
    val time: String,
    val sender: String,
    val title: String,
    val body: String,
    val url: String?,
)

class User(
    val mobile: String,
    /** Who decides on this user's requests. */
    val manager: String,
    @SerializedName("user_code") val userCode: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    val sex: String,
    var token: String?,
)

data class Settings(
    @SerializedName("daily_report_enabled_status") val dailyReportEnabledStatus: String,
    @SerializedName("daily_report_required_status") val dailyReportRequiredStatus: String,
    @SerializedName("daily_report_char_limit") val dailyReportCharLimit: Int,
    @SerializedName("required_location") val requiredLocation: String,
    @SerializedName("location_check") val locationCheck: String,
    val about: String,
    @SerializedName("is_majma_allow_vehicle") val isMajmaAllowVehicle: Int,
    @SerializedName("panel_address") val panelAddress: String,
    @SerializedName("allowed_locations") val allowedLocations: List<AllowedPlace>,
)

/** A public holiday; date as the seed gives dates (see seedDay). */
data class Holiday(val date: String, val title: String)
