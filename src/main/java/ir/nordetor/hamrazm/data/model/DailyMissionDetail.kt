/*
 * Models one daily mission request read by Gson, mapping snake_case JSON keys to camelCase
 * properties.
 */
package ir.nordetor.hamrazm.data.model

import com.google.gson.annotations.SerializedName

/**
 * Dates arrive as a list of strings, city_id maps to a list of LocationDetail objects, and
 * request_state_id maps to a Status object rather than a plain ID.
 */
data class DailyMissionDetail(
    @SerializedName("request_id") val requestId: String,
    @SerializedName("request_type_id") val requestTypeId: String,
    @SerializedName("request_type_name") val requestTypeName: String,
    @SerializedName("dates") val dates: List<String>,
    @SerializedName("description") val description: String,
    @SerializedName("modify_description") val modifyDescription: String,
    @SerializedName("exit_from_the_origin") val exitFromTheOrigin: String,
    @SerializedName("login_to_the_origin") val loginToTheOrigin: String,
    @SerializedName("city_id") val cityIds: List<LocationDetail>,
    @SerializedName("request_state_id") val requestState: Status,
    @SerializedName("request_state_name") val requestStateName: String,
)
