package stub

import com.google.gson.annotations.SerializedName

/** The stand-in server's data, as stubs/server/seed.json gives it and the routes change it. */
class State(
    val users: MutableList<User>,
    val settings: Settings,
    val notifications: MutableList<Notification>,
    val provinces: List<Place>,
    /** user_code → day (yyyy-MM-dd) → the enterings of that day */
    val enterings: MutableMap<String, MutableMap<String, MutableList<Entering>>>,
    val requests: MutableList<Request>,
    val tasks: MutableList<Task>,
)

/** A province with its cities, or a city. */
class Place(val id: String, val name: String, val cities: List<Place>?)

data class Entering(val enter: String?, val exit: String?)

data class Span(val start: String?, val end: String?)

data class Location(
    @SerializedName("province_id") val provinceId: String,
    @SerializedName("province_name") val provinceName: String,
    @SerializedName("city_id") val cityId: String,
    @SerializedName("city_name") val cityName: String,
)

/** A user's request; type and state are the names of the app's data.model Type and Status. */
class Request(
    val id: String,
    @SerializedName("user_code") val userCode: String,
    val type: String,
    var state: String,
    /** the days it covers, yyyy-MM-dd */
    val dates: List<String>,
    val description: String,
    val created: Long,
    /** "yyyy-MM-dd HH:mm" */
    val start: String? = null,
    val end: String? = null,
    /** a correction's new times of the day, and the enterings it had when asked */
    val times: List<Span>? = null,
    @SerializedName("current_times") val currentTimes: List<Span>? = null,
    val locations: List<Location>? = null,
    val extra: Map<String, String>? = null,
)

/** A cartable task: a request waiting for assignee's decision; formKey tells its kind (/vacation/ ...). */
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
)
