/*
 * Gson data classes that decode a mission-request detail payload from JSON into a task, its
 * process variables and a few nested records. Gson fills the fields by reflection, one per
 * @SerializedName key, so the JSON key names and the nesting here must match the payload exactly.
 * Every field is nullable, and any key missing from the JSON stays null. The classes only hold
 * decoded values and have no behaviour of their own.
 */
package ir.nordetor.hamrazm.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewKarpoosheRequestDetailMissionModel(

    @SerializedName("taskId") val taskId: String? = null,

    @SerializedName("variable") val variable: Variable?,
    @SerializedName("variables") val variables: Variable?,

    @SerializedName("description") val description: String?,
    @SerializedName("state") val state: Int?

){

    /**
     * Flat map of the process variables. The starter and starterName fields are typed Any?, so
     * Gson gives them whatever JSON type arrives: a String, Boolean, Double for any number, List
     * or map. A JSON value that does not fit an Int? field, such as 1.5, makes decoding fail
     * instead of giving null.
     */
    @Keep
    data class Variable(

        @SerializedName("date") val date: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("cancleDuration") val cancleDuration: String?,
        @SerializedName("processStep") val processStep: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("mission_request_type_id") val missionRequestTypeId: Int?,
        @SerializedName("client_id") val clientId: String?,
        @SerializedName("basicToken") val basicToken: String?,
        @SerializedName("Authorization") val authorization: String?,
        @SerializedName("confirmRole") val confirmRole: ConfirmRole?,
        @SerializedName("exit_time") val exitTime: String?,
        @SerializedName("device_name") val deviceName: String?,

        @SerializedName("hasConfirm") val hasConfirm: Boolean?,

        @SerializedName("user_code") val userCode: String?,
        @SerializedName("requestId") val requestId: String?,
        @SerializedName("end") val end: String?,
        @SerializedName("startTime") val startTime: String?,

        @SerializedName("result") val result: String? = null,

        @SerializedName("modirDescription") val modirDescription: String? = null,

        @SerializedName("userModir") val userModir: List<String>?,
        @SerializedName("element") val element: String?,
        @SerializedName("processInstanceId") val processInstanceId: String?,
        @SerializedName("processType") val processType: String?,

        @SerializedName("res") val res: Res?,

        @SerializedName("nrOfActiveInstances") val nrOfActiveInstances: Int?,
        @SerializedName("missionId") val missionId: String?,
        @SerializedName("starter") val starter: Any?,
        @SerializedName("start") val start: String?,
        @SerializedName("base_url") val baseUrl: String?,
        @SerializedName("mission_location") val missionLocation: String?,
        @SerializedName("employeeId") val employeeId: String?,
        @SerializedName("roleShenasaei") val roleShenasaei: String?,
        @SerializedName("loopCounter") val loopCounter: Int?,
        @SerializedName("userId") val userId: String?,
        @SerializedName("nrOfInstances") val nrOfInstances: Int?,
        @SerializedName("rolePoshtibani") val rolePoshtibani: String?,
        @SerializedName("service_url") val serviceUrl: String?,
        @SerializedName("locationList") val locationList: List<Location>?,
        @SerializedName("starterName") val starterName: Any?,
        @SerializedName("roleKarshenasShenasae") val roleKarshenasShenasae: String?,
        @SerializedName("login_time") val loginTime: String?,
        @SerializedName("businessKey") val businessKey: String?,
        @SerializedName("name") val name: String?,

        @SerializedName("user") val user: User?,

        @SerializedName("startDate") val startDate: String?,
        @SerializedName("nrOfCompletedInstances") val nrOfCompletedInstances: Int?

    ){

        // Confirmation details nested under the "confirmRole" key. Its hasConfirm and description
        // fields are separate from the same-named fields directly on Variable.
        @Keep
        data class ConfirmRole(
            @SerializedName("hasConfirm") val hasConfirm: Boolean?,
            @SerializedName("description") val description: String?,
            @SerializedName("state") val state: Int?,
            @SerializedName("orgId") val orgId: String?
        )

        // Result pair nested under "res", with the same description and state keys used at the top
        // level.
        @Keep
        data class Res(
            @SerializedName("description") val description: String?,
            @SerializedName("state") val state: Int?
        )

        // One entry of "locationList", holding both ids and display names for a city and its
        // province.
        @Keep
        data class Location(
            @SerializedName("city_id") val cityId: String?,
            @SerializedName("province_id") val provinceId: String?,
            @SerializedName("city_name") val cityName: String?,
            @SerializedName("province_name") val provinceName: String?
        )

        // Only the user's full name is decoded from the "user" object.
        @Keep
        data class User(
            @SerializedName("userFullName") val userFullName: String?
        )
    }
}
