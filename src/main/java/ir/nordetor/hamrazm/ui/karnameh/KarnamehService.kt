package ir.nordetor.hamrazm.ui.karnameh

import io.reactivex.rxjava3.core.Observable
import ir.nordetor.calendar.model.CalendarItem
import ir.nordetor.hamrazm.data.model.Status
import ir.nordetor.hamrazm.data.model.Type
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.data.remote.WebServiceBuilder
import retrofit2.http.GET
import retrofit2.http.Query

/** A request of a day, as the calendar lists it. */
data class DayRequestModel(val type: Type, val state: Status)

/** date: "yyyy-MM-dd" */
interface KarnamehRoutes {
    /** The days of the Persian month that holds date. */
    @GET("rest/s1/calendar")
    fun getCalendarItems(@Query("date") date: String): Observable<GenericResponse<ArrayList<CalendarItem>>>

    @GET("rest/s1/calendar/requests")
    fun getDayRequests(@Query("date") date: String): Observable<GenericResponse<List<DayRequestModel>>>
}

class KarnamehService : WebServiceBuilder<KarnamehRoutes>(KarnamehRoutes::class.java)
