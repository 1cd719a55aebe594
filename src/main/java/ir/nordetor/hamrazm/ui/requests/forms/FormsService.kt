/*
 * Groups the form screens' server routes and the shared submit step. Each screen builds a
 * FormsService, calls a route on service.service to get an Observable, and passes it with an
 * ApiListener to enqueue. The vacation, mission, correction and vehicle screens all post through
 * submitRequest, so they share its success and failure dialogs.
 */
package ir.nordetor.hamrazm.ui.requests.forms

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import ir.nordetor.hamrazm.data.model.LocationExtra
import ir.nordetor.hamrazm.data.model.StdEntering
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.data.remote.WebServiceBuilder
import ir.nordetor.hamrazm.util.failRequestDialog
import ir.nordetor.hamrazm.util.successRequestDialog
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FormsRoutes {
    @GET("rest/s1/location/province")
    fun getProvinces(): Observable<GenericResponse<List<LocationExtra>>>

    /**
     * province_id takes the id of a LocationExtra returned by getProvinces.
     */
    @GET("rest/s1/location/city")
    fun getCities(@Query("province_id") provinceId: String): Observable<GenericResponse<List<LocationExtra>>>

    /** The user's enterings on date (yyyy-MM-dd). */
    @GET("rest/s1/entering/day")
    fun getEnterings(@Query("date") date: String): Observable<GenericResponse<List<StdEntering>>>

    /** kind: vacation, mission, correction or vehicle. */
    @POST("rest/s1/request/{kind}")
    fun postRequest(
        @Path("kind") kind: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Observable<GenericResponse<Any>>
}

class FormsService : WebServiceBuilder<FormsRoutes>(FormsRoutes::class.java)

/** Sends a filled form; success shows the server's answer and goes back, a failure shows why. */
fun Fragment.submitRequest(kind: String, body: Map<String, Any?>) {
    val service = FormsService()
    service.enqueue(service.service.postRequest(kind, body), object : ApiListener<GenericResponse<Any>> {
        override fun onResponse(response: GenericResponse<Any>) {
            // A missing description shows an empty message. When the fragment is no longer
            // attached to an activity, no dialog is shown.
            activity?.successRequestDialog(response.description.orEmpty(), true)
        }

        override fun onFailure(t: Throwable) = failRequestDialog(t, activity)
    })
}
