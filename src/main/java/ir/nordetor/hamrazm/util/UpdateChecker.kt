/*
 * Checks for an app update as soon as it is constructed. It enqueues the checkUpdate request and
 * compares the server's newVersion with the fixed installed version through zero-padded numeric
 * codes. It then either shows an update dialog or reports updateNotAvailable to the optional
 * callback, and a failed request reports internetNotAvailable. The dialog's cancel, close and
 * download controls are handed to UpdateDialogActions and UpdateDownloadClick, which receive the
 * dialog, its binding and this checker.
 */
package ir.nordetor.hamrazm.util

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.data.model.Update
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.databinding.DialogUpdateBinding

class UpdateChecker constructor(val activity: Activity, val callback: UpdateCallback?) {

    init {

        // The request starts inside init, so creating the object is enough to run the check, and
        // results arrive only through the listener below.
        val service = UpdateService()

        service.enqueue(

                service.service.checkUpdate(),
                object : ApiListener<Any?> {

                    override fun onResponse(response: Any?) {


                        response as GenericResponse<*>

                        // "0.6.0" is the installed app version
                        val currentVersionCode = this@UpdateChecker.toVersionCode("0.6.0").toInt()
                        // "0.6.0" becomes "000006000", which is 6000, and "1.2.13" becomes
                        // 1002013. Four parts or more give a string too large for Int, and toInt
                        // then throws NumberFormatException.
                        val newVersionCode = this@UpdateChecker.toVersionCode(
                                (response.data as Update).newVersion
                        ).toInt()

                        // Equal or older server versions count as no update. When an update is
                        // shown, the callback is not invoked.
                        if (currentVersionCode < newVersionCode) {
                            // The update is treated as mandatory only when the server reports
                            // currentVersionIsValid as exactly "0".
                            val mandatory = (response.data as Update).currentVersionIsValid == "0"

                            this@UpdateChecker.showUpdateDialog(
                                    (this@UpdateChecker.activity.resources?.getString(R.string.update_available_title)
                                            .orEmpty()),
                                    mandatory,
                                    response
                            )

                        } else
                            callback?.updateNotAvailable()

                    }


                    override fun onFailure(failure: Throwable) {
                        callback?.internetNotAvailable()
                    }


                })
    }

    /**
     * Pads each part to three digits and removes the dots, for example "1.2.13" becomes
     * "001002013", so that numbers compare part by part.
     */
    private fun toVersionCode(version: String): String {
        return version.split(".").joinToString("") { it.padStart(3, '0') }
    }

    private fun showUpdateDialog(
            message: String?,
            mandatory: Boolean,
            response: GenericResponse<*>
    ) {

        try {
            val binding = DialogUpdateBinding.inflate(LayoutInflater.from(activity), null, false)

            val dialogBuilder = AlertDialog.Builder(activity).setView(binding.root)

            dialogBuilder.setCancelable(true)
            val dialog = dialogBuilder.create()
            dialog.show()

            binding.root.findViewById<TextView>(R.id.label).setText(message.orEmpty())

            // One actions object serves the back-press cancel, the cancel button and the close
            // icon, so all three behave the same, and it receives the mandatory flag.
            val actions = UpdateDialogActions(dialog, binding, mandatory, this)
            dialog.setOnCancelListener(RunOnCancelListener(actions))

            val btnCancel = binding.root.findViewById<Button>(R.id.btn_cancel)
            btnCancel.text = "تمایلی ندارم"
            btnCancel.setOnClickListener(RunOnClickListener(actions))
            // Mandatory updates hide only the cancel button. The dialog stays cancelable and the
            // close icon stays active, so their outcome rests on UpdateDialogActions.
            if (mandatory)
                btnCancel.visibility = View.GONE
            binding.root.findViewById<ImageView>(R.id.close).setOnClickListener(RunOnClickListener(actions))

            val btnUpdate = binding.root.findViewById<Button>(R.id.btn_continue)
            btnUpdate.text = "دانلود بروزرسانی"
            // The download handler gets the full server response, which carries the update data.
            btnUpdate.setOnClickListener(UpdateDownloadClick(dialog, binding, response, this))

            binding.textUpdate.text =
                    "آپدیت جدید نرم افزار همرزم موجود است. لطفا نسبت به بروزرسانی اقدام فرمایید."
        } catch (e: Throwable) {
            // Any failure while building the dialog is printed and swallowed, and neither callback
            // method runs in that case.
            e.printStackTrace()
        }

    }


}
