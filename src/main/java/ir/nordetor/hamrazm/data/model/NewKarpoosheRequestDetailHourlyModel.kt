/*
 * Holds a JSON payload that Gson maps by reflection into nested immutable data classes. The outer
 * object carries a task id, a description, a state and a Variable block. Variable holds most
 * fields and nests ConfirmRole, Res and User objects. Every property is nullable, so a key missing
 * from the JSON leaves its property null rather than failing the parse. Each JSON key is bound
 * through SerializedName, so renaming a Kotlin property does not change the wire format.
 */
package ir.nordetor.hamrazm.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops R8 or ProGuard from removing or renaming this class and its members; Gson reads the
 * constructor properties by reflection and needs their names intact. The keys "variable" and
 * "variables" are separate, and each fills its own property of the same type. The null defaults
 * apply only when the class is built from Kotlin code.
 */
@Keep
data class NewKarpoosheRequestDetailHourlyModel (
    @SerializedName("taskId")val taskId:String? = null,
    @SerializedName("variable") val variable: Variable?,
    @SerializedName("variables") val variables: Variable?,
    @SerializedName("description") val description: String?,
    @SerializedName("state") val state: Int?,
    ) {
    /**
     * Variable keeps the source's mixed key styles, such as "request_type" and "requestTitle",
     * exactly as written. Keys like "description" and "hasConfirm" also appear at other levels;
     * each maps only at its own level of nesting.
     */
    @Keep

    data class Variable(
        @SerializedName("date") val date: String?,
        @SerializedName("hourlyId") val hourlyId:String?,
        @SerializedName("request_type") val requestType:Int?,
        @SerializedName("hourly_request_id") val hourlyRequestId:String?,
        @SerializedName("requestTitle") val requestTitle: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("cancleDuration") val cancleDuration:String?,
        @SerializedName("processStep") val processStep: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("client_id") val clientId: String?,
        @SerializedName("basicToken") val basicToken: String?,
        @SerializedName("Authorization") val authorization: String?,
        @SerializedName("confirmRole") val confirmRole: ConfirmRole?,
        @SerializedName("device_name") val deviceName: String?,
        @SerializedName("result") val result: String? = null,
        @SerializedName("modirDescription") val modirDescription: String? = null,
        @SerializedName("hasConfirm") val hasConfirm: Boolean?,
        @SerializedName("processType") val processType: String?,
        @SerializedName("user_code") val userCode:String?,
        @SerializedName("requestId") val requestId:String?,
        @SerializedName("start_hour") val startHour:String?,
        @SerializedName("startTime") val startTime:String?,
        @SerializedName("end_hour") val endHour:String?,
        @SerializedName("userModir") val userModir: List<String>?,
        @SerializedName("element") val element: String?,
        @SerializedName("processInstanceId") val processInstanceId: String?,
        @SerializedName("res") val res: Res?,
        @SerializedName("nrOfActiveInstances") val nrOfActiveInstances: Int?,
        @SerializedName("starter") val starter: String?,
        @SerializedName("base_url") val baseUrl: String?,
        @SerializedName("employeeId") val employeeId:String?,
        @SerializedName("roleShenasaei") val roleShenasaei: String?,
        @SerializedName("loopCounter") val loopCounter: Int?,
        @SerializedName("userId") val userId: String?,
        @SerializedName("nrOfInstances") val nrOfInstances: Int?,
        @SerializedName("rolePoshtibani") val rolePoshtibani: String?,
        @SerializedName("service_url") val serviceUrl: String?,
        @SerializedName("starterName") val starterName: String?,
        @SerializedName("roleKarshenasShenasae") val roleKarshenasShenasae: String?,
        @SerializedName("businessKey") val businessKey: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("user") val user: User?,
        @SerializedName("startDate") val startDate: String?,
        @SerializedName("nrOfCompletedInstances") val nrOfCompletedInstances: Int?,
    ) {
        // ConfirmRole is filled only from the object under the "confirmRole" key, so its
        // "hasConfirm" is separate from Variable's own.
        @Keep
        data class ConfirmRole (
            @SerializedName("hasConfirm") val hasConfirm:Boolean?,
            @SerializedName("description") val description: String?,
            @SerializedName("state") val state:Int?,
            @SerializedName("orgId") val orgId: String?,
        )

        // Res maps the nested "res" object to a description and an integer state.
        @Keep

        data class Res(
            @SerializedName("description") val description:String?,
            @SerializedName("state") val state:Int?,
        )

        // User wraps only "userFullName"; any other keys in the "user" object are ignored.
        @Keep
        data class User(
            @SerializedName("userFullName") val userFullName:String?

        )
    }
}
