package ir.nordetor.hamrazm.ui.requests.forms.widgets

import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TimePicker
import ir.nordetor.hamrazm.MainActivityExternalSyntheticLambda11
import ir.nordetor.hamrazm.databinding.WidgetEnterExitTimeBinding
import java.util.Calendar

/** An exit-time field: a tap opens the time picker, which writes "HH:mm" back. */
class EnterExitTime @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var bindingCorrection: WidgetEnterExitTimeBinding? = WidgetEnterExitTimeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindingCorrection?.etExitTime?.setOnClickListener(MainActivityExternalSyntheticLambda11(this, context, 1))
    }

    companion object {
        /** Opens at time ("HH:mm"), or at the current time when it is not one. */
        fun openTimePickerDialog(time: String, context: Context, listener: TimePickerDialog.OnTimeSetListener) {
            val now = Calendar.getInstance()
            val parts = time.split(":").mapNotNull { it.toIntOrNull() }.takeIf { it.size == 2 }
                ?: listOf(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))
            TimePickerDialog(context, listener, parts[0], parts[1], true).show()
        }
    }
}

class EnterExitTimeExternalSyntheticLambda2(private val time: EnterExitTime) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        time.bindingCorrection?.etExitTime?.setText("%02d:%02d".format(hourOfDay, minute))
    }
}
