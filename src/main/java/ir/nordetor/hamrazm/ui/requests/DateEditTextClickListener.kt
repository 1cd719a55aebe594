/*
 * Opens a single-date Persian calendar picker when a date field is tapped. The picker is seeded
 * with the date already in that field and bounded to a fixed year range. Its callback compares the
 * chosen date with the other field of the from/to pair, read from the owning fragment's binding.
 * It then either shows a toast and keeps the old text, or writes the new date and asks the
 * fragment to reload its requests. Only the single-date callback acts; pair and multiple
 * selections are ignored.
 */
package ir.nordetor.hamrazm.ui.requests

import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import com.torvevo.arch.persiancalendar.datepicker.IranDates

import com.torvevo.arch.persiancalendar.datepicker.CalendarConstraints
import com.torvevo.arch.persiancalendar.datepicker.DateValidatorPointForward
import com.torvevo.arch.persiancalendar.datepicker.MaterialDatePicker
import com.torvevo.arch.persiancalendar.datepicker.SingleDateSelector
import com.torvevo.arch.persiancalendar.datepicker.calendar.PersianCalendar

import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.util.getPersianDate
import ir.nordetor.hamrazm.util.toPersianDateTime
import ir.nordetor.hamrazm.util.toast

import java.util.ArrayList

import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

/**
 * Holds the field it fills and the fragment whose binding supplies the opposite field and whose
 * requests are reloaded after a valid pick.
 */
class DateEditTextClickListener(
    private val text: EditText,
    private val fragment: RequestFragment
) : View.OnClickListener {
    override fun onClick(it: View?) {
        val dateFormat = PersianDateFormat()
        // The field text must parse with this pattern; the parsed instant becomes the picker's
        // preselected date.
        val fieldDate: PersianDate = dateFormat.parse(text.text.toString(), "yyyy-MM-dd")
        val startDate: Long = fieldDate.timeInMilliSecond

        val min = PersianCalendar()
        // Months are passed zero-based, as the comments show, so index 11 below is the twelfth
        // month.
        min.internalToGregory(1340, 0, 1)
        // min = 1/1/1340
        val longMin = min.getTimeInMillis()
        // max = 29/12/1450
        val max = PersianCalendar()
        max.internalToGregory(1450, 11, 29)
        val longMax = max.getTimeInMillis()
        val today = IranDates.getTodayCalendar().timeInMillis
        val constraintBuilder = CalendarConstraints.Builder()
        constraintBuilder.setStart(longMin)
        constraintBuilder.setEnd(longMax)
        constraintBuilder.setOpenAt(today)
        // The validator begins at the same lower bound as the range, so it enables every day from
        // the start of the range onward.
        constraintBuilder.setValidator(DateValidatorPointForward.from(longMin))
        val constraints = constraintBuilder.build()
        val datePicker: MaterialDatePicker =
            MaterialDatePicker.Builder(SingleDateSelector())
                .setDatesToSelect(listOf(startDate))
                .setTitleText("لطفا تاریخ را انتخاب کنید.")
                .setCalendarConstraints(constraints)
                .build()
        datePicker.setDateSelectedCallback(object : MaterialDatePicker.DateSelected {
            override fun onSingleDateSelected(persianCalendar: PersianCalendar?) {
                val selection = persianCalendar!!.toPersianDateTime()
                // Comparing view ids tells which of the two fields this listener serves; any field
                // other than the from field is handled as the to field.
                if (fragment.binding?.containerRequests?.etFrom?.id == text.id) {
                    val tempEnd = fragment.binding?.containerRequests?.etTo?.getPersianDate()
                    // When the other field yields null, no check is made; an early return leaves
                    // the text unchanged and skips the reload.
                    if (tempEnd != null && selection.before(tempEnd)) {
                        fragment.context?.toast(R.string.request_start_date_passed_end_date)
                        return
                    }
                } else {
                    val tempStart = fragment.binding?.containerRequests?.etFrom?.getPersianDate()
                    if (tempStart?.before(selection) == true) {
                        fragment.context?.toast(R.string.request_start_date_passed_end_date)
                        return
                    }
                }
                // Reached only when the comparison allowed the date; the field is written before
                // the fragment reloads.
                text.setText(PersianDateFormat.format(selection, "Y/m/d"))
                fragment.getRequests()
            }

            override fun omPairDateSelected(
                start: PersianCalendar?,
                end: PersianCalendar?
            ) {
            }

            override fun onMultipleDateSelected(persianCalendars: ArrayList<*>?) {
            }
        })
        // The fragment's context must be an AppCompatActivity; without a context the !! throws.
        datePicker.show((fragment.context!! as AppCompatActivity).supportFragmentManager, "aTag")
    }

}
