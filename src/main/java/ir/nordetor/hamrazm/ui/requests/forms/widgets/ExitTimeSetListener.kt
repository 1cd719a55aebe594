package ir.nordetor.hamrazm.ui.requests.forms.widgets

import android.app.TimePickerDialog
import android.widget.TimePicker

/** Writes the exit time picked into time's exit field. */
class ExitTimeSetListener(private val time: EnterExitTime) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        time.bindingCorrection?.etExitTime?.setText(String.format("%02d:%02d", hourOfDay, minute))
    }
}
