package ir.nordetor.hamrazm.data.model

import com.google.gson.annotations.SerializedName

/** The server's settings for the app ("Y"/"N" flags as strings). */
data class AppSetting(
    @SerializedName("daily_report_enabled_status") val dailyReportEnabledStatus: String?,
    @SerializedName("daily_report_required_status") val dailyReportRequiredStatus: String?,
    @SerializedName("daily_report_char_limit") val dailyReportCharLimit: Int?,
    @SerializedName("required_location") val requiredLocation: String?,
    @SerializedName("location_check") val locationCheck: String?,
    @SerializedName("about") val about: String?,
    @SerializedName("is_majma_allow_vehicle") val isMajmaAllowVehicle: Int?,
    @SerializedName("panel_address") val panelAddress: String?,
)
