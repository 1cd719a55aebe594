/*
 * Passes the Persian date picker's choice on to a DoubleDateTimePicker: a single picked date is
 * turned into a PersianDate with time and written to the field the picker was opened for.
 */
package ir.nordetor.hamrazm.ui.requests.forms.widgets

import android.widget.EditText
import com.torvevo.arch.persiancalendar.datepicker.MaterialDatePicker
import com.torvevo.arch.persiancalendar.datepicker.calendar.PersianCalendar
import ir.nordetor.hamrazm.util.toPersianDateTime
import java.util.ArrayList

/** Writes the date and time picked for editText back into picker. */
class DateSelectedCallback(private val picker: DoubleDateTimePicker, private val editText: EditText) :
    MaterialDatePicker.DateSelected {
    override fun onSingleDateSelected(persianCalendar: PersianCalendar?) {
        // A null selection is ignored and leaves the field unchanged.
        persianCalendar?.let { picker.setDate(editText, it.toPersianDateTime()) }
    }

    /**
     * Pair and multiple selections leave the picker's fields unchanged.
     */
    override fun omPairDateSelected(start: PersianCalendar?, end: PersianCalendar?) {
    }

    override fun onMultipleDateSelected(persianCalendars: ArrayList<*>?) {
    }
}
