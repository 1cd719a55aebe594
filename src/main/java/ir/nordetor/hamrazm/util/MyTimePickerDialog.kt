/*
 * Wraps the platform TimePickerDialog in a DialogFragment that reads its fields when the dialog is
 * built.
 */
package ir.nordetor.hamrazm.util

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** The platform's 24-hour time picker at hour:minute, reporting to onTimeSetListener. */
class MyTimePickerDialog : DialogFragment() {
    /**
     * Set hour, minute and the listener before showing, because onCreateDialog reads them only
     * once.
     */
    var hour = 0
    var minute = 0
    var onTimeSetListener: TimePickerDialog.OnTimeSetListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        TimePickerDialog(requireContext(), onTimeSetListener, hour, minute, true)
}
