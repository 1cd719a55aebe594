package ir.nordetor.hamrazm.data.model

import com.google.gson.annotations.SerializedName

/** The signed-in user, as the login answers it. */
data class User(
    @SerializedName("user_code") val userCode: String?,
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("sex") val sex: Sex,
    /** Not sent by the server: UserInfoHandler sets it from the user info and the settings. */
    var canSeeRequestVehicle: Boolean = true,
)
