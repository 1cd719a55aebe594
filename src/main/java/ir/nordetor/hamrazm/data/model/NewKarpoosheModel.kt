/*
 * Holds a parsed response: an integer state, a description and a task list read from the JSON key
 * task, with every value nullable.
 */
package ir.nordetor.hamrazm.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewKarpoosheModel(
    @SerializedName("state")
    val state: Int?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("task")
    val taskList: List<TaskItem>?
) {
    /**
     * Each element of the task array maps to one TaskItem, and any key missing from the JSON
     * leaves its field null.
     */
    @Keep
    data class TaskItem(
        @SerializedName("name")
        val name: String?,
        @SerializedName("process")
        val process: String?,
        @SerializedName("created")
        val created: Long?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("formKey")
        val formKey: String?
    )
}
