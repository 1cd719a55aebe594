package ir.nordetor.hamrazm.data.model

import com.google.gson.annotations.SerializedName

/** One of the user's own requests, as the requests list shows it; dates are Jalali "Y/m/d". */
data class MyRequestModel(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: Type,
    @SerializedName("state") val state: Status,
    @SerializedName("dates") val dates: List<String>,
    @SerializedName("description") val description: String?,
)
