package ir.nordetor.hamrazm.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The server's answer to an action: state 1 on success, else a description of the fault. */
@Keep
data class StateDescriptionGeneralResponse(
    @SerializedName("state") val state: Int?,
    @SerializedName("description") val description: String?
)
