/*
 * Handles the result of an avatar upload for MainActivity: a failure opens the shared failure
 * dialog, while any response shows the chosen image URI in the drawer avatar and a long toast.
 */
package ir.nordetor.hamrazm

import android.net.Uri
import android.widget.Toast

import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.util.failRequestDialog

class AvatarUploadListener(private val activity: MainActivity, private val uri: Uri) : ApiListener<GenericResponse<*>> {
    override fun onFailure(failure: Throwable) {
        failRequestDialog(failure, activity)
    }

    override fun onResponse(response: GenericResponse<*>) {
        activity.drawerHolder?.drawerBinding?.imgAvatar?.setImageURI(uri)
        Toast.makeText(activity, R.string.avatar_uploaded, Toast.LENGTH_LONG).show()
    }
}
