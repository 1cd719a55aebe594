/*
 * Reads a province entry or a city entry into one shape, with an optional address text.
 */
package ir.nordetor.hamrazm.data.model

import com.google.gson.annotations.SerializedName

data class LocationExtra(
    @SerializedName(value = "province_id", alternate = ["city_id"]) val id: String,
    @SerializedName(value = "province_name", alternate = ["city_name"]) val name: String,
    @SerializedName("address_text") val address: String? = null
)
