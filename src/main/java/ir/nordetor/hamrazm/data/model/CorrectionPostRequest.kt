/*
 * Request body for correcting a user's time on a date; @Keep keeps it from being removed or
 * renamed by code shrinking.
 */
package ir.nordetor.hamrazm.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CorrectionPostRequest(
    @SerializedName("date") val date: String,
    @SerializedName("userCode") val userCode: String,
    @SerializedName("currentTime") val currentTime: String,
    @SerializedName("newTime") val newTime: String,
    @SerializedName("clientId") val clientId: String
)
