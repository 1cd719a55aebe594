/*
 * Declares the Retrofit routes for the task process, all returning RxJava3 Observables. One GET
 * loads the task list. Four GETs share the task-variable path and differ only in the model the
 * response is parsed into, so the caller must pick the method matching the task's type. Four POSTs
 * complete a task, and three more post entry records.
 */
package ir.nordetor.hamrazm.ui.newKarpooshe

import io.reactivex.rxjava3.core.Observable
import ir.nordetor.hamrazm.data.model.CorrectionPostRequest
import ir.nordetor.hamrazm.data.model.NewKarpoosheGeneralPostRequestModel
import ir.nordetor.hamrazm.data.model.NewKarpoosheHourlyPostRequestModel
import ir.nordetor.hamrazm.data.model.NewKarpoosheModel
import ir.nordetor.hamrazm.data.model.NewKarpoosheRequestDetailCorrectionModel
import ir.nordetor.hamrazm.data.model.NewKarpoosheRequestDetailHourlyModel
import ir.nordetor.hamrazm.data.model.NewKarpoosheRequestDetailMissionModel
import ir.nordetor.hamrazm.data.model.NewKarpoosheRequestDetailVacationModel
import ir.nordetor.hamrazm.data.model.StateDescriptionGeneralResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The list route hard-codes firstResult=0 and maxResults=20, so it requests at most the first
 * twenty tasks.
 */
interface NewKarpoosheRoutes {

    // Data Fetching (GET) methods
    @GET("rest/s1/process/task?firstResult=0&maxResults=20")
    fun getNewKarpoosheData(): Observable<NewKarpoosheModel>

    /**
     * The task id travels as a query parameter; an empty string still sends taskId with no value.
     */
    @GET("rest/s1/process/task/variable")
    fun getNewKarpoosheDetailVacation(
        @Query("taskId") taskId: String
    ): Observable<NewKarpoosheRequestDetailVacationModel>

    @GET("rest/s1/process/task/variable")
    fun getNewKarpoosheDetailMission(
        @Query("taskId") taskId: String
    ): Observable<NewKarpoosheRequestDetailMissionModel>

    @GET("rest/s1/process/task/variable")
    fun getNewKarpoosheDetailCorrection(
        @Query("taskId") taskId: String
    ): Observable<NewKarpoosheRequestDetailCorrectionModel>

    /**
     * Same path again; only the parsed model type distinguishes hourly details.
     */
    @GET("rest/s1/process/task/variable")
    fun getNewKarpoosheDetailHourly(
        @Query("taskId") taskId: String
    ): Observable<NewKarpoosheRequestDetailHourlyModel>

    // POST actions (response = StateDescriptionGeneralResponse)
    @POST("rest/s1/process/task/complete")
    fun postNewKarpoosheHourlyCompleteToServer(
        @Body body: NewKarpoosheRequestDetailHourlyModel
    ): Observable<StateDescriptionGeneralResponse>

    /**
     * All four complete calls hit one path and differ only in the body type serialized into the
     * request.
     */
    @POST("rest/s1/process/task/complete")
    fun postNewKarpoosheMissionCompleteToServer(
        @Body body: NewKarpoosheRequestDetailMissionModel
    ): Observable<StateDescriptionGeneralResponse>

    @POST("rest/s1/process/task/complete")
    fun postNewKarpoosheVacationCompleteToServer(
        @Body body: NewKarpoosheRequestDetailVacationModel
    ): Observable<StateDescriptionGeneralResponse>

    @POST("rest/s1/process/task/complete")
    fun postNewKarpoosheCorrectionCompleteToServer(
        @Body body: NewKarpoosheRequestDetailCorrectionModel
    ): Observable<StateDescriptionGeneralResponse>

    // DB Actions (POST) - Response is StateDescriptionGeneralResponse
    @POST("rest/s1/entering/hour")
    fun postNewKarpoosheHourlyApiDbAction(
        @Body body: NewKarpoosheHourlyPostRequestModel
    ): Observable<StateDescriptionGeneralResponse>

    /**
     * The daily route takes the general request model, not a detail model.
     */
    @POST("rest/s1/entering/daily")
    fun postNewKarpoosheApiDbAction(
        @Body body: NewKarpoosheGeneralPostRequestModel
    ): Observable<StateDescriptionGeneralResponse>

    /**
     * Correction entries use their own request type rather than the correction detail model.
     */
    @POST("rest/s1/entering/enCorrection")
    fun postNewKarpoosheCorrectionApiDbAction(
        @Body body: CorrectionPostRequest
    ): Observable<StateDescriptionGeneralResponse>
}
