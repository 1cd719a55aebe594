/*
 * Declares the drawer's two endpoints: the signed-in user's info, and an avatar upload. The upload
 * is multipart, with its metadata sent as query parameters and the image as the single file part.
 * Unlike the other services, this one is built through a factory function that returns a plain
 * ServiceBuilder.
 */
package ir.nordetor.hamrazm.ui.drawer

import io.reactivex.rxjava3.core.Observable
import ir.nordetor.hamrazm.data.model.UserInfo
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.data.remote.ServiceBuilder
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface DrawerRoutes {
    @GET("rest/s1/user/info")
    fun getUserInfo(): Observable<GenericResponse<UserInfo>>

    @Multipart
    @POST("rest/s1/user/avatar")
    fun uploadAvatar(
        @Query("user_code") userCode: String,
        @Query("file_name") fileName: String,
        @Query("type") type: Int,
        @Query("group") group: Int,
        @Query("count") count: Int,
        @Part file: MultipartBody.Part,
    ): Observable<GenericResponse<Any>>
}

fun DrawerService(): ServiceBuilder<DrawerRoutes> = ServiceBuilder(DrawerRoutes::class.java)
