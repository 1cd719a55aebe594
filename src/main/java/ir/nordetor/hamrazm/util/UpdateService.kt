/*
 * Declares the version check and change list requests, plus a service that builds them through
 * WebServiceBuilder.
 */
package ir.nordetor.hamrazm.util

import io.reactivex.rxjava3.core.Observable
import ir.nordetor.hamrazm.data.model.Update
import ir.nordetor.hamrazm.data.model.UpdateChangesModel
import ir.nordetor.hamrazm.data.remote.CurrentVersion
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.data.remote.PackageName
import ir.nordetor.hamrazm.data.remote.WebServiceBuilder
import retrofit2.http.GET

interface UpdateRoutes {
    /**
     * Marked with both CurrentVersion and PackageName, unlike getChanges, which carries only
     * CurrentVersion.
     */
    @CurrentVersion
    @PackageName
    @GET("rest/s1/app/version")
    fun checkUpdate(): Observable<GenericResponse<Update>>

    /** The changes of the installed version. */
    @CurrentVersion
    @GET("rest/s1/app/changes")
    fun getChanges(): Observable<GenericResponse<List<UpdateChangesModel>>>
}

/**
 * UpdateChangesLoader builds a fresh instance and enqueues getChanges on it.
 */
class UpdateService : WebServiceBuilder<UpdateRoutes>(UpdateRoutes::class.java)
