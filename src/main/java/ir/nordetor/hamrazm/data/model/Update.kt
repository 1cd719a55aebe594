package ir.nordetor.hamrazm.data.model

import com.google.gson.annotations.SerializedName

/** The newest version, "0" when the installed one is no longer accepted, and where to download. */
data class Update(
    @SerializedName("new_version") val newVersion: String,
    @SerializedName("current_version_is_valid") val currentVersionIsValid: String?,
    @SerializedName("link") val link: String?,
)
