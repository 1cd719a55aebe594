/*
 * A click listener with two modes chosen by kind. Kind 0 shows a short toast with a fixed message
 * and casts target to a Context. Any other kind casts target to MaterialDatePicker and clicks the
 * view found in its time picker under Android's "minutes" id.
 */
package ir.nordetor.calendar.ui

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.Toast
import com.torvevo.arch.persiancalendar.datepicker.MaterialDatePicker

class ToastOrMinutesClickListener(
    private val kind: Int,
    private val target: Any
): View.OnClickListener {

    override fun onClick(view: View?) {
        when(kind) {
            0 -> Toast.makeText(target as Context, "درخواست مقدور نمی باشد.", Toast.LENGTH_SHORT).show()
            else -> {
                (target as MaterialDatePicker).timePicker.findViewById<View>(
                    Resources.getSystem().getIdentifier("minutes", "id", "android")
                ).performClick()
            }
        }
    }
}
