package stub

import com.google.gson.annotations.SerializedName

/** The stand-in server's data, as stubs/server/seed.json gives it and the routes change it. */
class State(
    val users: MutableList<User>,
    val settings: Settings,
    val notifications: MutableList<Notification>,
    /** Per user code: the drawer's extra user info. */
    val profiles: MutableMap<String, Profile>,
    /** Files the app uploaded, by name; served at files/<name>. */
    val uploads: MutableMap<String, ByteArray>,
    @SerializedName("app_version") var appVersion: AppVersion,
    /** The changes of each version, for the app's "what's new". */
    val changes: MutableList<Change>,
)

/** avatar: a files/... address of this server, or "" for none. */
data class Profile(@SerializedName("is_majma_user") val isMajmaUser: String, var avatar: String)

/** The newest version, the oldest one still accepted, and the newest one's download link. */
data class AppVersion(
    @SerializedName("new_version") val newVersion: String,
    @SerializedName("min_version") val minVersion: String,
    val link: String,
)

data class Change(val version: String, val description: String)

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
