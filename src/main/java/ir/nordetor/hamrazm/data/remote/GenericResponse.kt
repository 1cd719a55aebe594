/*
 * Response envelope pairing a nullable state and description with a nullable payload of any type.
 */
package ir.nordetor.hamrazm.data.remote

data class GenericResponse<out T>(
    val state: String?,
    val description: String?,
    val data: T?,
)
