package ir.nordetor.hamrazm.data.remote

import com.google.gson.Gson
import retrofit2.HttpException

/** A failure as the server explained it: the body of an HTTP error, when it has a description. */
class ErrorResponse(val description: String?) {
    fun fromBackend(): Boolean = !description.isNullOrBlank()
}

/** Reads the server's {state, description} body of an HTTP error; other failures have none. */
fun Throwable.getErrorResponse(): ErrorResponse {
    val body = (this as? HttpException)?.response()?.errorBody()?.string()
    val description = try {
        Gson().fromJson(body, GenericResponse::class.java)?.description
    } catch (e: Exception) {
        null
    }
    return ErrorResponse(description)
}
