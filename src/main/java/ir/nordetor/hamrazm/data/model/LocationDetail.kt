/*
 * Holds a province and city pair, with Gson filling each field from its snake_case JSON key.
 */
package ir.nordetor.hamrazm.data.model

import com.google.gson.annotations.SerializedName

data class LocationDetail(
    @SerializedName("province_id") val provinceId: String,
    @SerializedName("province_name") val provinceName: String,
    @SerializedName("city_id") val cityId: String,
    @SerializedName("city_name") val cityName: String
)
