/*
 * Declares the panel cookie request, answered as a GenericResponse around a CookieModel, and a
 * service built for it.
 */
package ir.nordetor.hamrazm.ui.webview

import io.reactivex.rxjava3.core.Observable
import ir.nordetor.hamrazm.data.model.CookieModel
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.data.remote.WebServiceBuilder
import retrofit2.http.GET

interface WebViewRoutes {
    @GET("rest/s1/panel/cookie")
    fun getCookie(): Observable<GenericResponse<CookieModel>>
}

class WebViewService : WebServiceBuilder<WebViewRoutes>(WebViewRoutes::class.java)
