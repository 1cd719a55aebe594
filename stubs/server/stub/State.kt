package stub

import com.google.gson.annotations.SerializedName

/** The stand-in server's data, as stubs/server/seed.json gives it and the routes change it. */
class State(
    val users: MutableList<User>,
    val settings: Settings,
    val notifications: MutableList<Notification>,
    val requests: MutableList<Request>,
)

/**
 * A user's request; type and state are the names of the app's Type and Status. Dates are Jalali
 * "Y/m/d"; the seed may give them as "months/day" (e.g. "-2/07"), relative to the current month.
 */
data class Request(
    val id: String,
    @SerializedName("user_code") val userCode: String,
    val type: String,
    var state: String,
    var dates: List<String>,
    val description: String,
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
