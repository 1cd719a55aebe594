package ir.nordetor.hamrazm.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One change of the installed version. */
data class UpdateChangesModel(@SerializedName("description") val description: String?) : Serializable
