/*
 * Declares the Retrofit route for the request list and a service that WebServiceBuilder builds
 * over it. RequestFragment calls getRequests on service and passes the returned Observable to
 * enqueue.
 */
package ir.nordetor.hamrazm.ui.requests

import io.reactivex.rxjava3.core.Observable
import ir.nordetor.hamrazm.data.model.MyRequestModel
import ir.nordetor.hamrazm.data.model.Status
import ir.nordetor.hamrazm.data.model.Type
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.data.remote.WebServiceBuilder
import retrofit2.http.GET
import retrofit2.http.Query

interface RequestRoutes {
    /**
     * Dates are sent exactly as the caller formats them. type and state go out as query values of
     * the enums, through Retrofit's string conversion.
     */
    @GET("rest/s1/request")
    fun getRequests(
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("type") type: Type,
        @Query("state") state: Status,
    ): Observable<GenericResponse<List<MyRequestModel>>>
}

class RequestService : WebServiceBuilder<RequestRoutes>(RequestRoutes::class.java)
