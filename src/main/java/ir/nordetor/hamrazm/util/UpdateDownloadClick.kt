/*
 * Click handler for the update dialog's download button. It opens the response's link with an
 * ACTION_VIEW intent.
 */
package ir.nordetor.hamrazm.util

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import ir.nordetor.hamrazm.data.model.Update
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.databinding.DialogUpdateBinding

/** Opens the update's download link. */
class UpdateDownloadClick(
    dialog: AlertDialog,
    binding: DialogUpdateBinding,
    private val response: GenericResponse<*>,
    private val checker: UpdateChecker,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // response.data must be a non-null Update, or the cast throws.
        checker.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse((response.data as Update).link)))
    }
}
