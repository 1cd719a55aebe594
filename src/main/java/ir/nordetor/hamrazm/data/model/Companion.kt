/*
 * Describes a companion parsed from JSON by Gson, whose identity rests only on companionsID.
 */
package ir.nordetor.hamrazm.data.model

import com.google.gson.annotations.SerializedName

/**
 * Birth date and national ID accept either snake_case or camelCase keys through alternate names.
 */
data class Companion(
    @SerializedName("companionsID")
    val companionsID: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("family")
    val family: String,

    @SerializedName(value = "birth_date", alternate = ["birthDate"])
    val birthDate: String,

    @SerializedName(value = "national_id", alternate = ["nationalID"])
    val nationalID: String
) {

    fun fullName(): String = "$name $family"

    // Companions are considered equal when their IDs match
    override fun equals(other: Any?): Boolean {
        return companionsID == (other as Companion).companionsID
    }

    /**
     * Hashes only the ID, matching equals.
     */
    override fun hashCode(): Int = companionsID.hashCode()
}
