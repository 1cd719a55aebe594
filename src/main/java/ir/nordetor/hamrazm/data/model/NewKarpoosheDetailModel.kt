/*
 * Maps a JSON detail response onto immutable Kotlin objects that Gson fills by reflection. The
 * outer object carries a description, a numeric state and a Variable block. Variable holds the
 * request's flat key-value data and four nested objects: User, VacationObj, ConfirmRole and Res.
 * Data flows only from JSON into these fields and out through the getters, equals, hashCode, copy
 * and toString that Kotlin generates. Every property is nullable, so a key missing from the
 * payload reads as null and callers must allow for that.
 */
package ir.nordetor.hamrazm.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewKarpoosheDetailModel(
	
	@field:SerializedName("variable")
	val variable: Variable?,
	
	@field:SerializedName("description")
	val description: String?,
	
	@field:SerializedName("state")
	val state: Int?,
) {

	/**
	 * Each JSON key is mapped explicitly, so a property name may differ from its key, as client_id
	 * is read into clientId. Renaming a property keeps parsing intact, but changing a
	 * SerializedName string stops that key from being read. Counters such as nrOfInstances and
	 * loopCounter are Int? and stay null when absent instead of becoming zero.
	 */
	@Keep
	data class Variable(

		@field:SerializedName("date")
		val date: String?,

		@field:SerializedName("description")
		val description: String?,

		@field:SerializedName("cancleDuration")
		val cancleDuration: String?,

		@field:SerializedName("processStep")
		val processStep: String?,

		@field:SerializedName("type")
		val type: String?,

		@field:SerializedName("vacationObj")
		val vacationObj: VacationObj?,

		@field:SerializedName("client_id")
		val clientId: String?,

		@field:SerializedName("basicToken")
		val basicToken: String?,

		@field:SerializedName("Authorization")
		val authorization: String?,

		@field:SerializedName("confirmRole")
		val confirmRole: ConfirmRole?,

		@field:SerializedName("device_name")
		val deviceName: String?,

		@field:SerializedName("hasConfirm")
		val hasConfirm: Boolean?,

		@field:SerializedName("user_code")
		val userCode: String?,

		@field:SerializedName("requestId")
		val requestId: String?,

		@field:SerializedName("startTime")
		val startTime: String?,

		@field:SerializedName("userModir")
		val userModir: List<String>?,

		@field:SerializedName("vacationId")
		val vacationId: String?,

		@field:SerializedName("element")
		val element: String?,

		@field:SerializedName("processInstanceId")
		val processInstanceId: String?,

		@field:SerializedName("res")
		val res: Res?,

		@field:SerializedName("nrOfActiveInstances")
		val nrOfActiveInstances: Int?,

		@field:SerializedName("daily_request_text")
		val dailyRequestText: String?,

		@field:SerializedName("starter")
		val starter: String?,

		@field:SerializedName("base_url")
		val baseUrl: String?,

		@field:SerializedName("employeeId")
		val employeeId: String?,

		@field:SerializedName("roleShenasaei")
		val roleShenasaei: String?,

		@field:SerializedName("loopCounter")
		val loopCounter: Int?,

		@field:SerializedName("userId")
		val userId: String?,

		@field:SerializedName("nrOfInstances")
		val nrOfInstances: Int?,

		@field:SerializedName("rolePoshtibani")
		val rolePoshtibani: String?,

		@field:SerializedName("daily_request_type")
		val dailyRequestType: String?,

		@field:SerializedName("service_url")
		val serviceUrl: String?,

		@field:SerializedName("daily_request_type_id")
		val dailyRequestTypeId: String?,

		@field:SerializedName("starterName")
		val starterName: String?,

		@field:SerializedName("roleKarshenasShenasae")
		val roleKarshenasShenasae: String?,

		@field:SerializedName("businessKey")
		val businessKey: String?,

		@field:SerializedName("name")
		val name: String?,

		@field:SerializedName("user")
		val user: User?,

		@field:SerializedName("startDate")
		val startDate: String?,

		@field:SerializedName("nrOfCompletedInstances")
		val nrOfCompletedInstances: Int?
	) {

		// Only userFullName is read from the user object, and Gson skips any other keys inside it.
		@Keep
		data class User(

			@field:SerializedName("userFullName")
			val userFullName: String?
		)

		// Because caption, id and title are String?, Gson reads a JSON number under any of these
		// keys as its text.
		@Keep
		data class VacationObj(

			@field:SerializedName("caption")
			val caption: String?,

			@field:SerializedName("id")
			val id: String?,

			@field:SerializedName("title")
			val title: String?
		)

		// These values are read only from the confirmRole object and are kept apart from the
		// hasConfirm, description and state found elsewhere in the model.
		@Keep
		data class ConfirmRole(

			@field:SerializedName("hasConfirm")
			val hasConfirm: Boolean?,

			@field:SerializedName("description")
			val description: String?,

			@field:SerializedName("state")
			val state: Int?,

			@field:SerializedName("orgId")
			val orgId: String?
		)

		// Res has the same description and state pair as the outer model, but it is filled only
		// from the res key inside Variable.
		@Keep
		data class Res(

			@field:SerializedName("description")
			val description: String?,

			@field:SerializedName("state")
			val state: Int?
		)
	}
}
