package stub

import com.google.gson.annotations.SerializedName

/** The stand-in server's data, as stubs/server/seed.json gives it and the routes change it. */
class State(
    val users: MutableList<User>,
    var settings: Settings,
    val notifications: MutableList<Notification>,
    val enterings: MutableList<EnteringDay>,
)

/** A user's entering times of one day ("HH:mm", in order) and the day's report; seeded by days before today. */
class EnteringDay(
    @SerializedName("user_code") val userCode: String,
    var date: String?,
    @SerializedName("days_ago") val daysAgo: Long,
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
