/*
 * Declares the showcase request and a service built from it through WebServiceBuilder.
 */
package ir.nordetor.hamrazm.ui.vitrin

import io.reactivex.rxjava3.core.Observable
import ir.nordetor.hamrazm.data.model.Vitrin
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.data.remote.WebServiceBuilder
import retrofit2.http.GET

interface VitrinRoutes {
    /**
     * A relative path, resolved against the Retrofit base URL.
     */
    @GET("rest/s1/vitrin")
    fun getVitrinItems(): Observable<GenericResponse<Vitrin>>
}

class VitrinService : WebServiceBuilder<VitrinRoutes>(VitrinRoutes::class.java)
