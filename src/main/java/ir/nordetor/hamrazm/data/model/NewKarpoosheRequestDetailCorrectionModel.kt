/*
 * Maps the JSON body of a task correction onto Gson data classes. The outer class holds a task id,
 * a description, a state code and a nested Variable object, and the nested classes mirror that
 * object's sub-objects. Every field is nullable, so an absent or null key yields null instead of
 * failing deserialization.
 */
package ir.nordetor.hamrazm.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewKarpoosheRequestDetailCorrectionModel(
    @SerializedName("taskId")
    val taskId: String?= "",
    @SerializedName("variable")
    val variable: Variable?,
    @SerializedName("variables")
    val variables: Variable?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("state")
    val state: Int?
){
    /**
     * Keys match case-sensitively, so "Authorization" must arrive capitalised, while "client_id"
     * and "base_url" stay snake_case. starter and starterName are Any?, so Gson returns the raw
     * JSON shape: a number 5 becomes the Double 5.0, and an object becomes a map. The list fields
     * accept null entries as well as a null list.
     */
    @Keep
 data class Variable(
     @SerializedName("date")
     val date: String?,
     @SerializedName("enteringId")
     val enteringId: String?,
     @SerializedName("description")
     val description: String?,
     @SerializedName("cancleDuration")
     val cancleDuration: String?,
     @SerializedName("processStep")
     val processStep: String?,
     @SerializedName("type")
     val type: String?,
     @SerializedName("client_id")
     val clientId: String?,
     @SerializedName("basicToken")
     val basicToken: String?,
     @SerializedName("Authorization")
     val authorization: String?,
     @SerializedName("confirmRole")
     val confirmRole: ConfirmRole?,
     @SerializedName("device_name")
     val deviceName: String?,
     @SerializedName("hasConfirm")
     val hasConfirm: Boolean?,
     @SerializedName("user_code")
     val userCode: String?,
     @SerializedName("requestId")
     val requestId: String?,
     @SerializedName("result")
     val result: String?=null,
     @SerializedName("modirDescription")
     val modirDescription: String?=null,
     @SerializedName("end")
     val end: String?,
     @SerializedName("startTime")
     val startTime: String?,
     @SerializedName("userModir")
     val userModir: List<String?>?,
     @SerializedName("processType")
     val processType: String?,
     @SerializedName("element")
     val element: String?,
     @SerializedName("processInstanceId")
     val processInstanceId: String?,
     @SerializedName("res")
     val res: Res?,
     @SerializedName("nrOfActiveInstances")
     val nrOfActiveInstances: Int?,
     @SerializedName("starter")
     val starter: Any?,
     @SerializedName("start")
     val start: String?,
     @SerializedName("base_url")
     val baseUrl: String?,
     @SerializedName("employeeId")
     val employeeId: String?,
     @SerializedName("roleShenasaei")
     val roleShenasaei: String?,
     @SerializedName("loopCounter")
     val loopCounter: Int?,
     @SerializedName("userId")
     val userId: String?,
     @SerializedName("nrOfInstances")
     val nrOfInstances: Int?,
     @SerializedName("rolePoshtibani")
     val rolePoshtibani: String?,
     @SerializedName("service_url")
     val serviceUrl: String?,
     @SerializedName("starterName")
     val starterName: Any?,
     @SerializedName("roleKarshenasShenasae")
     val roleKarshenasShenasae: String?,
     @SerializedName("newTime")
     val newTime: List<NewTime?>?,
     @SerializedName("currentTime")
     val currentTime: List<CurrentTime?>?,
     @SerializedName("businessKey")
     val businessKey: String?,
     @SerializedName("name")
     val name: String?,
     @SerializedName("user")
     val user: User?,
     @SerializedName("startDate")
     val startDate: String?,
     @SerializedName("nrOfCompletedInstances")
     val nrOfCompletedInstances: Int?
 ){
     // hasConfirm and description here are separate from the Variable-level fields of the same
     // names, and the two may differ.
     @Keep
     data class ConfirmRole(
         @SerializedName("hasConfirm")
         val hasConfirm: Boolean?,
         @SerializedName("description")
         val description: String?,
         @SerializedName("state")
         val state: Int?,
         @SerializedName("orgId")
         val orgId: String?
     )

     // Carries the description and state pair under the res key.
     @Keep
    data class Res(
    @SerializedName("description")
    val description: String?,
    @SerializedName("state")
    val state: Int?
)

     // NewTime and CurrentTime have identical fields but are distinct types, so a list of one
     // cannot stand in for the other.
     @Keep
    data class NewTime(
    @SerializedName("start")
    val start: String?,
    @SerializedName("end")
    val end: String?
)

     @Keep
    data class CurrentTime(
    @SerializedName("start")
    val start: String?,
    @SerializedName("end")
    val end: String?
)

     // Only userFullName is read, and Gson drops any other keys in the user object.
     @Keep
    data class User(
    @SerializedName("userFullName")
    val userFullName: String?
)
 }
}
