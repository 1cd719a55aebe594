/*
 * Body of a request that Gson turns into JSON with type, date, description, user code and client
 * id, each of them nullable.
 */
package ir.nordetor.hamrazm.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewKarpoosheGeneralPostRequestModel(
    @SerializedName("type")
    val type: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("userCode")
    val userCode: String?,
    @SerializedName("clientId")
    val clientId: String?
)
