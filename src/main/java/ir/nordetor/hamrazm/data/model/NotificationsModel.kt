/*
 * Carries one notification as Gson reads it.
 */
package ir.nordetor.hamrazm.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only isExpanded is mutable and has no serialized name; it starts false.
 */
data class NotificationsModel(
    @SerializedName("date") val date: String?,
    @SerializedName("time") val time: String?,
    @SerializedName("sender") val sender: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("url") val url: String?,
    var isExpanded: Boolean = false,
)
