package ir.nordetor.hamrazm.ui.updateChanges

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import ir.nordetor.hamrazm.data.model.UpdateChangesModel
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.util.UpdateService

/** The installed version, as the update check and the server builders give it. */
private const val INSTALLED_VERSION = "0.6.0"

/** Once per installed version: asks for its changes and shows them. */
class UpdateChangesLoader(private val activity: AppCompatActivity) : ApiListener<GenericResponse<List<UpdateChangesModel>>> {
    private val prefs = activity.getSharedPreferences("update", Context.MODE_PRIVATE)

    init {
        if (prefs.getString("changes_shown", null) != INSTALLED_VERSION) {
            val service = UpdateService()
            service.enqueue(service.service.getChanges(), this)
        }
    }

    override fun onResponse(response: GenericResponse<List<UpdateChangesModel>>) {
        prefs.edit().putString("changes_shown", INSTALLED_VERSION).apply()
        UpdateChangesDialogFragment(response.data.orEmpty()).show(activity.supportFragmentManager, "changes")
    }

    // Not shown this time: asked again at the next start.
    override fun onFailure(t: Throwable) {
    }
}
