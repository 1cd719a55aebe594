package stub

import com.google.gson.annotations.SerializedName

/** The stand-in server's data, as stubs/server/seed.json gives it and the routes change it. */
class State(
    val users: MutableList<User>,
    val settings: Settings,
    val notifications: MutableList<Notification>,
    val enterings: MutableList<Entering>,
    val requests: MutableList<Request>,
    val holidays: MutableList<Holiday>,
    /** The shift of a working day, "from-to". */
    @SerializedName("working_hours") val workingHours: String,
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

/** A user's entering and exit times (tc1 in, tc2 out, ...) on date ("yyyy-MM-dd"). */
data class Entering(
    @SerializedName("user_code") val userCode: String,
    val date: String,
    val tc1: String?, val tc2: String?, val tc3: String?, val tc4: String?, val tc5: String?, val tc6: String?,
    val tc7: String?, val tc8: String?, val tc9: String?, val tc10: String?, val tc11: String?, val tc12: String?,
)

/** A user's request: type and state are the names of the app's Type and Status; dates "yyyy-MM-dd". */
data class Request(
    val id: Int,
    @SerializedName("user_code") val userCode: String,
    val type: String,
    val state: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
)

data class Holiday(val date: String, val title: String)
