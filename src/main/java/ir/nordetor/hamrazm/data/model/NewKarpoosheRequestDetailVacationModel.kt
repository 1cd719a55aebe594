/*
 * Gives Gson the shape of one JSON request-detail response so it can be parsed into plain Kotlin
 * objects. The outer record holds a task id, a description and a numeric state, plus a nested
 * Variable bag of process values. The "variable" and "variables" keys both decode into the same
 * Variable type, so whichever key the payload carries is filled and the other stays null. Every
 * property is nullable, so a missing key yields null instead of failing the parse, and readers
 * must null-check each value.
 */
package ir.nordetor.hamrazm.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewKarpoosheRequestDetailVacationModel(
    @SerializedName("variable") val variable: Variable?,
    @SerializedName("variables") val variables: Variable?,
    @SerializedName("taskId") val taskId: String? = "",
    @SerializedName("description") val description: String?,
    @SerializedName("state") val state: Int?,
) {
    /**
     * Only the instance counters and loopCounter are numbers; dates, times and ids stay raw
     * strings that callers must parse themselves. As with taskId, Gson leaves result and
     * modirDescription null when their keys are absent.
     */
    @Keep
    data class Variable(
        @SerializedName("date") val date: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("cancleDuration") val cancleDuration: String?,
        @SerializedName("processStep") val processStep: String?,
        @SerializedName("processType") val processType: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("vacationObj") val vacationObj: VacationObj?,
        @SerializedName("client_id") val clientId: String?,
        @SerializedName("basicToken") val basicToken: String?,
        @SerializedName("Authorization") val authorization: String?,
        @SerializedName("confirmRole") val confirmRole: ConfirmRole?,
        @SerializedName("device_name") val deviceName: String?,
        @SerializedName("hasConfirm") val hasConfirm: Boolean?,
        @SerializedName("user_code") val userCode: String?,
        @SerializedName("requestId") val requestId: String?,
        @SerializedName("startTime") val startTime: String?,
        @SerializedName("userModir") val userModir: List<String>?,
        @SerializedName("result") val result: String? = null,
        @SerializedName("modirDescription") val modirDescription: String? = null,
        @SerializedName("vacationId") val vacationId: String?,
        @SerializedName("element") val element: String?,
        @SerializedName("processInstanceId") val processInstanceId: String?,
        @SerializedName("res") val res: Res?,
        @SerializedName("nrOfActiveInstances") val nrOfActiveInstances: Int?,
        @SerializedName("daily_request_text") val dailyRequestText: String?,
        @SerializedName("starter") val starter: String?,
        @SerializedName("base_url") val baseUrl: String?,
        @SerializedName("employeeId") val employeeId: String?,
        @SerializedName("roleShenasaei") val roleShenasaei: String?,
        @SerializedName("loopCounter") val loopCounter: Int?,
        @SerializedName("userId") val userId: String?,
        @SerializedName("nrOfInstances") val nrOfInstances: Int?,
        @SerializedName("rolePoshtibani") val rolePoshtibani: String?,
        @SerializedName("daily_request_type") val dailyRequestType: String?,
        @SerializedName("service_url") val serviceUrl: String?,
        @SerializedName("daily_request_type_id") val dailyRequestTypeId: String?,
        @SerializedName("starterName") val starterName: String?,
        @SerializedName("roleKarshenasShenasae") val roleKarshenasShenasae: String?,
        @SerializedName("businessKey") val businessKey: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("user") val user: User?,
        @SerializedName("startDate") val startDate: String?,
        @SerializedName("nrOfCompletedInstances") val nrOfCompletedInstances: Int?
    ) {
        // A caption, id and title triple, all kept as strings.
        @Keep
        data class VacationObj(
            @SerializedName("caption") val caption: String?,
            @SerializedName("id") val id: String?,
            @SerializedName("title") val title: String?
        )
        // Repeats hasConfirm, description and state, which also appear on Variable and the outer
        // record, so each copy is read separately.
        @Keep
        data class ConfirmRole(
            @SerializedName("hasConfirm") val hasConfirm: Boolean?,
            @SerializedName("description") val description: String?,
            @SerializedName("state") val state: Int?,
            @SerializedName("orgId") val orgId: String?
        )
        // Holds the same description and state pair that the outer record carries.
        @Keep
        data class Res(
            @SerializedName("description") val description: String?,
            @SerializedName("state") val state: Int?
        )
        // Only the full name is mapped, so Gson ignores any other keys inside the user object.
        @Keep
        data class User(
            @SerializedName("userFullName") val userFullName: String?
        )
    }
}
