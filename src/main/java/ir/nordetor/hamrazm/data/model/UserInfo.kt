package ir.nordetor.hamrazm.data.model

import com.google.gson.annotations.SerializedName

/** The drawer's user info: avatar address ("" for none), name, and "0"/"1" for a majma user. */
data class UserInfo(
    @SerializedName("avatar") val avatar: String,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("is_majma_user") val isMajmaUser: String?,
)
