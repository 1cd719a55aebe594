/*
 * Adapts a Runnable to DialogInterface.OnCancelListener, running it whenever the dialog is
 * canceled and ignoring the dialog argument.
 */
package ir.nordetor.hamrazm.util

import android.content.DialogInterface

class RunOnCancelListener(private val cancelable: Runnable) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        cancelable.run()
    }
}
