package ir.nordetor.hamrazm.ui.login

import io.reactivex.rxjava3.core.Observable
import ir.nordetor.hamrazm.data.model.User
import ir.nordetor.hamrazm.data.remote.ClientId
import ir.nordetor.hamrazm.data.remote.ClientName
import ir.nordetor.hamrazm.data.remote.ClientSecret
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.data.remote.Scope
import ir.nordetor.hamrazm.data.remote.WebServiceBuilder
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface LoginRoutes {
    /** Has a login code sent to mobile. */
    @FormUrlEncoded
    @POST("rest/s1/login/code")
    fun sendCode(@Field("mobile") mobile: String): Observable<GenericResponse<String>>

    /** The user, with a new login token, when code is the one sent to mobile. */
    @ClientName
    @ClientId
    @ClientSecret
    @Scope
    @FormUrlEncoded
    @POST("rest/s1/login/confirm")
    fun confirm(@Field("mobile") mobile: String, @Field("code") code: String): Observable<GenericResponse<User>>

    /** The user of the stored login token. */
    @GET("rest/s1/user")
    fun getUser(): Observable<GenericResponse<User>>
}

class LoginService : WebServiceBuilder<LoginRoutes>(LoginRoutes::class.java)
