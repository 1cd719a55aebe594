package ir.nordetor.hamrazm.util

import androidx.appcompat.app.AlertDialog
import ir.nordetor.hamrazm.databinding.DialogUpdateBinding

/**
 * Closing the update dialog: an optional update is just dismissed; a mandatory one leaves no way
 * on with the installed version, so the activity closes too.
 */
class UpdateDialogActions(
    private val dialog: AlertDialog,
    binding: DialogUpdateBinding,
    private val mandatory: Boolean,
    private val checker: UpdateChecker,
) : Runnable {
    override fun run() {
        dialog.dismiss()
        if (mandatory) checker.activity.finish() else checker.callback?.updateDismissed()
    }
}
