/*
 * Declares the dashboard's Retrofit endpoints and a service class that WebServiceBuilder builds
 * over them. Each call returns an RxJava Observable of the server's GenericResponse wrapper. The
 * calls fetch the app settings, today's entering and the karnameh summary list, and submit a new
 * entering as a form-encoded POST.
 */
package ir.nordetor.hamrazm.ui.dashboard

import io.reactivex.rxjava3.core.Observable
import ir.nordetor.hamrazm.data.model.AppSetting
import ir.nordetor.hamrazm.data.model.Entering
import ir.nordetor.hamrazm.data.model.KarnamehItem
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.data.remote.WebServiceBuilder
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface DashboardRoutes {
    @GET("rest/s1/setting")
    fun getSetting(): Observable<GenericResponse<AppSetting>>

    @GET("rest/s1/entering/today")
    fun getTodayEntering(): Observable<GenericResponse<Entering>>

    /** Records an entering now; location is "lat,lng", radius (metres) comes with a chosen allowed place. */
    @FormUrlEncoded
    @POST("rest/s1/entering/submit")
    fun sendEntering(
        @Field("location") location: String?,
        @Field("radius") radius: String?,
        @Field("report") report: String?,
    ): Observable<GenericResponse<Any>>

    @GET("rest/s1/karnameh/summary")
    fun getKarnameh(): Observable<GenericResponse<List<KarnamehItem>>>
}

/**
 * The class only binds DashboardRoutes to WebServiceBuilder; elsewhere, services like it are
 * reached through their service property and run with enqueue.
 */
class DashboardService : WebServiceBuilder<DashboardRoutes>(DashboardRoutes::class.java)
