/*
 * Request body like the general one, but it carries an hourly request id in place of a
 * description.
 */
package ir.nordetor.hamrazm.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewKarpoosheHourlyPostRequestModel(
    @SerializedName("type")
    val type: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("hourlyRequestId")
    val hourlyRequestId: String?,
    @SerializedName("userCode")
    val userCode: String?,
    @SerializedName("clientId")
    val clientId: String?
)
