/*
 * Shows one time-correction row with its delete icon hidden, used as the entry row for new times.
 * The enter field opens the time picker through openTimePickerDialog and writes the result back as
 * HH:mm. The exit field's click goes to KarnamehNextOrExitTimeClickListener. openTimePickerDialog
 * needs context to be a FragmentActivity.
 */
package ir.nordetor.hamrazm.ui.requests.forms.widgets

import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import ir.nordetor.hamrazm.KarnamehNextOrExitTimeClickListener
import ir.nordetor.hamrazm.databinding.ItemTimeCorrectionBinding
import ir.nordetor.hamrazm.util.MyTimePickerDialog
import java.util.Calendar

/** An enter and an exit time, each picked with the time picker. */
class EnterExitTime(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated and attached to this view at construction. TimeCorrectionFragment reads the entered
     * times through this field.
     */
    var bindingCorrection: ItemTimeCorrectionBinding? =
        ItemTimeCorrectionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindingCorrection?.imgDelete?.visibility = View.GONE
        bindingCorrection?.etEnterTime?.setOnClickListener {
            // Starts from the field's current text, so a second pick opens at the last time
            // chosen.
            openTimePickerDialog(bindingCorrection?.etEnterTime?.text.toString(), context) { _, hourOfDay, minute ->
                bindingCorrection?.etEnterTime?.setText(String.format("%02d:%02d", hourOfDay, minute))
            }
        }
        bindingCorrection?.etExitTime?.setOnClickListener(KarnamehNextOrExitTimeClickListener(this, context, 1))
    }

    companion object {
        /** Opens the time picker at time ("HH:mm"), or at the current time when it is empty. */
        fun openTimePickerDialog(time: String, context: Context, onTimeSetListener: TimePickerDialog.OnTimeSetListener) {
            val c = Calendar.getInstance()
            var hour = c.get(Calendar.HOUR_OF_DAY)
            var minute = c.get(Calendar.MINUTE)
            if (time.isNotEmpty()) {
                // Expects "HH:mm": "08:30" gives hour 8 and minute 30. Text with no colon, or with
                // non-digits, throws.
                hour = time.split(":")[0].toInt()
                minute = time.split(":")[1].toInt()
            }
            val dialog = MyTimePickerDialog()
            dialog.hour = hour
            dialog.minute = minute
            dialog.onTimeSetListener = onTimeSetListener
            // The cast throws ClassCastException when context is not a FragmentActivity, such as a
            // wrapped context.
            dialog.show((context as FragmentActivity).supportFragmentManager, "new")
        }
    }
}
