/*
 * Exercises the Persian MaterialDatePicker as RequestFragment uses it. A DateEditTextClickListener
 * on a date field shows the picker under the tag "aTag", and the tests tap its month arrows, day
 * cells and confirm or cancel buttons. The fragment runs in a plain AppCompatActivity with no
 * server, so only field text, toasts and the picker's own views are checked. show() builds a
 * picker directly with a point-forward validator and fixed bounds, so the constraints and the time
 * picker can be tested apart from the fragment.
 */
package ir.nordetor.hamrazm.ui.requests

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.torvevo.arch.persiancalendar.datepicker.CalendarConstraints
import com.torvevo.arch.persiancalendar.datepicker.DateValidatorPointForward
import com.torvevo.arch.persiancalendar.datepicker.MaterialDatePicker
import com.torvevo.arch.persiancalendar.datepicker.SingleDateSelector
import com.torvevo.arch.persiancalendar.datepicker.calendar.PersianCalendar
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import saman.zamani.persiandate.PersianDate
import java.util.ArrayList
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DatePickerTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val fragment = RequestFragment().also {
        // commitNow adds the fragment at once, so its binding is ready when the next field reads
        // it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }
    private val fields = fragment.binding!!.containerRequests

    /**
     * Returns null once the picker has been dismissed.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentByTag("aTag") as MaterialDatePicker?

    private fun open(field: EditText): MaterialDatePicker {
        // Calls the listener directly, with the same fragment and field, instead of clicking the
        // field.
        DateEditTextClickListener(field, fragment).onClick(field)
        idle()
        return shown()!!
    }

    private fun MaterialDatePicker.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        idle()
    }

    private fun MaterialDatePicker.day(n: Int): View =
        requireView().findViewById<ViewGroup>(R.id.month_grid).children.first { (it as? TextView)?.text == "$n" }

    /**
     * Builds the millis for 1403/month/day at the given hour and minute. The month argument is
     * 1-based and internalToGregory takes it 0-based, so persian(5, 20, 9, 30) gives 1403/05/20
     * 09:30.
     */
    private fun persian(month: Int, day: Int, hour: Int = 0, minute: Int = 0) = PersianCalendar().run {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        internalToGregory(1403, month - 1, day)
        timeInMillis
    }

    /** Shows a picker on 1403/05 (days from the 15th), selecting selected; returns what it picks. */
    private fun show(selected: Long, timePicker: Boolean): MutableList<PersianCalendar> {
        val picked = mutableListOf<PersianCalendar>()
        // The point is 1403/05/15 at midnight, and the validator allows it and later days. Because
        // the end is the selected day in the same month, the picker can show month 05 only.
        val point = persian(5, 15)
        MaterialDatePicker.Builder(SingleDateSelector())
            .setDatesToSelect(listOf(selected))
            .setCalendarConstraints(CalendarConstraints.Builder().setValidator(DateValidatorPointForward.from(point))
                .setStart(point).setEnd(selected).build())
            .setEnableTimePicker(timePicker)
            .build().apply {
                setDateSelectedCallback(object : MaterialDatePicker.DateSelected {
                    override fun onSingleDateSelected(persianCalendar: PersianCalendar?) {
                        // Only the single-date callback is expected, since the picker uses
                        // SingleDateSelector.
                        picked += persianCalendar!!
                    }
                    override fun omPairDateSelected(start: PersianCalendar?, end: PersianCalendar?) {}
                    override fun onMultipleDateSelected(persianCalendars: ArrayList<*>?) {}
                })
            }.show(activity.supportFragmentManager, "aTag")
        idle()
        return picked
    }

    @Test
    fun picksDayOfNextMonthIntoField() {
        // The fields are filled in dash form, while a confirmed pick writes the slash form
        // expected below.
        fields.etFrom.setText("1400-01-01")
        fields.etTo.setText("1400-02-02")
        val picker = open(fields.etTo)
        picker.click(R.id.month_next)
        picker.day(10).performClick()
        picker.click(R.id.confirm_button)
        // The expected year and month come from today's Persian date moved one month ahead,
        // matching the month_next tap.
        val next = PersianDate().apply { shDay = 1; shMonth += 1 }
        assertEquals("%04d/%02d/10".format(next.shYear, next.shMonth), fields.etTo.text.toString())
        assertNull(shown())
    }

    @Test
    fun startAfterEndIsRefused() {
        // The end is set in 1400, so any day picked in the month the picker opens on falls after
        // it and is refused.
        fields.etFrom.setText("1399-01-01")
        fields.etTo.setText("1400-01-01")
        val picker = open(fields.etFrom)
        picker.day(10).performClick()
        picker.click(R.id.confirm_button)
        // The refused pick leaves the field as it was, and the reason appears as a toast.
        assertEquals("1399-01-01", fields.etFrom.text.toString())
        assertEquals(activity.getString(R.string.request_start_date_passed_end_date), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cancelLeavesFieldUnchanged() {
        fields.etFrom.setText("1400-01-01")
        fields.etTo.setText("1400-02-02")
        val picker = open(fields.etTo)
        picker.day(10).performClick()
        // Cancel dismisses the picker and leaves the field as it was.
        picker.click(R.id.cancel_button)
        assertEquals("1400-02-02", fields.etTo.text.toString())
        assertNull(shown())
    }

    @Test
    fun dayBeforeValidatorPointCannotBePicked() {
        val picked = show(persian(5, 20, 9, 30), false)
        val picker = shown()!!
        // The selected day 20 is marked with a ColorDrawable background, day 14 lies before the
        // validator point, and the previous arrow is off because the start is month 05.
        assertTrue(picker.day(20).background is ColorDrawable)
        assertFalse(picker.day(14).isEnabled)
        assertFalse(picker.requireView().findViewById<View>(R.id.month_previous).isEnabled)
        // Tapping the disabled day changes nothing, so confirming returns the original selection
        // exactly once.
        picker.day(14).performClick()
        picker.click(R.id.confirm_button)
        assertEquals("1403/05/20", PersianDate(picked.single().timeInMillis).dateString)
    }

    /** (The picked day with its hour and minute: FormsTest.dateFieldOpensThePickerWithTimeAndTakesThePick.) */
    @Test
    fun timePickerStartsAtTheSelectionsHour() {
        show(persian(5, 20, 9, 30), true)
        // The selection was 09:30, and the hour field opens on 9.
        assertEquals("9", shown()!!.etHour.text.toString())
    }
}
