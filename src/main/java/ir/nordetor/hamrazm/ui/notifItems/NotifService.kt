/*
 * Declares the single endpoint for the notification list and binds it into a service through
 * WebServiceBuilder, which the notification screen reads via service.service.
 */
package ir.nordetor.hamrazm.ui.notifItems

import io.reactivex.rxjava3.core.Observable
import ir.nordetor.hamrazm.data.model.NotificationsModel
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.data.remote.WebServiceBuilder
import retrofit2.http.GET

interface NotifRoutes {
    @GET("rest/s1/notification")
    fun getNotifications(): Observable<GenericResponse<List<NotificationsModel>>>
}

class NotifService : WebServiceBuilder<NotifRoutes>(NotifRoutes::class.java)
