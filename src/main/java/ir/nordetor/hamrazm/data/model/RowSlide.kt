package ir.nordetor.hamrazm.data.model

import com.google.gson.annotations.SerializedName

/** One picture of the showcase; link is an in-app key (e.g. daily_mission) or an address. */
data class RowSlide(
    @SerializedName("title") val title: String?,
    @SerializedName("img") val img: String?,
    @SerializedName("link") val link: String?,
)
