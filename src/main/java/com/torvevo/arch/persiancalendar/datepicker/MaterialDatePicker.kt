/*
 * Shows a Persian month as a grid in a dialog, steps between months within the constraints, stores
 * a tapped allowed day in dateSelector, and can show an hour and minute row. Builder fills a fresh
 * fragment before it is shown. The shown month lives in year and month: moveMonth changes them and
 * showMonth rebuilds the grid from them. showMonth also runs after every day tap, so the highlight
 * follows the selection.
 */
package com.torvevo.arch.persiancalendar.datepicker

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridLayout
import android.widget.GridView
import android.widget.Space
import android.widget.TextView
import android.widget.TimePicker

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import com.torvevo.arch.persiancalendar.R
import com.torvevo.arch.persiancalendar.datepicker.calendar.PersianCalendar

import ir.nordetor.calendar.ui.ToastOrMinutesClickListener
import ir.nordetor.hamrazm.ui.requests.FilterOrConfirmClickListener
import ir.nordetor.hamrazm.ui.requests.FullScreenOrCancelClickListener

import java.util.ArrayList
import java.util.Calendar

import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

/** Gets the selection when the picker is confirmed. */
fun interface MaterialPickerOnPositiveButtonClickListener {
    fun onPositiveButtonClick(selection: Any)
}

/**
 * A dialog that shows a Persian month (Saturday first), moves month to month within its
 * constraints and picks a day the validator allows, with an hour and minute when enableTimePicker
 * is set. OK and cancel run FilterOrConfirmClickListener and FullScreenOrCancelClickListener; a
 * day's selection is its local midnight.
 */
class MaterialDatePicker : DialogFragment() {
    var enableTimePicker = false
        private set
    /**
     * Assigned by Builder before the view exists. onViewCreated and showMonth cast its selection
     * to Long?, so a selector of any other type throws ClassCastException there.
     */
    lateinit var dateSelector: DateSelector<*>
        private set
    lateinit var etHour: EditText
        private set
    lateinit var etMinute: EditText
        private set
    lateinit var timePicker: TimePicker
        private set
    /**
     * Insertion ordered and free of duplicate instances. Each setDateSelectedCallback call adds a
     * new lambda, so calling it twice adds two listeners.
     */
    val onPositiveButtonClickListeners = LinkedHashSet<MaterialPickerOnPositiveButtonClickListener>()
    val onNegativeButtonClickListeners = LinkedHashSet<View.OnClickListener>()
    private var titleText: CharSequence? = null
    private var titleTextResId = 0
    private lateinit var constraints: CalendarConstraints
    /**
     * The Persian year of the month on screen. With month it forms the index year * 12 + month,
     * which moveMonth steps and showMonth checks against the constraints.
     */
    private var year = 0
    private var month = 0 // zero-based

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.date_picker_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selection = dateSelector.getSelection() as Long?
        view.findViewById<TextView>(R.id.picker_title).text =
            titleText ?: if (titleTextResId != 0) getText(titleTextResId) else null
        view.findViewById<GridView>(R.id.days_of_week).adapter = DaysOfWeekAdapter()
        // The first month shown is constraints.openAt if set, else the selected day's month, else
        // today's month from IranDates.
        val open = PersianDate(constraints.openAt ?: selection ?: IranDates.getTodayCalendar().timeInMillis)
        year = open.shYear
        // shMonth counts from 1, so the first month becomes 0 here, matching dayMillis, where
        // internalToGregory adds 1 back.
        month = open.shMonth - 1
        view.findViewById<View>(R.id.month_previous).setOnClickListener { moveMonth(-1) }
        view.findViewById<View>(R.id.month_next).setOnClickListener { moveMonth(1) }
        etHour = view.findViewById(R.id.et_hour)
        etMinute = view.findViewById(R.id.et_minute)
        timePicker = view.findViewById(R.id.time_picker)
        view.findViewById<View>(R.id.time_row).isVisible = enableTimePicker
        if (enableTimePicker) {
            val time = PersianDate(selection ?: System.currentTimeMillis())
            etHour.setText(time.hour.toString())
            etMinute.setText(time.minute.toString())
            timePicker.setIs24HourView(true)
            timePicker.hour = time.hour
            timePicker.minute = time.minute
            timePicker.setOnTimeChangedListener { _, hour, minute ->
                etHour.setText(hour.toString())
                etMinute.setText(minute.toString())
            }
            // Tapping the minute field turns the clock to its minutes.
            etMinute.setOnClickListener(ToastOrMinutesClickListener(1, this))
        }
        view.findViewById<View>(R.id.confirm_button).setOnClickListener(FilterOrConfirmClickListener(1, this))
        view.findViewById<View>(R.id.cancel_button).setOnClickListener(FullScreenOrCancelClickListener(1, this))
        showMonth()
    }

    /**
     * Wraps the callback as a positive listener that casts the selection to Long and passes it on
     * as a PersianCalendar through onSingleDateSelected.
     */
    fun setDateSelectedCallback(callback: DateSelected) {
        onPositiveButtonClickListeners.add { callback.onSingleDateSelected(PersianCalendar(it as Long)) }
    }

    /**
     * fromOnDismiss is ignored. allowStateLoss chooses dismissAllowingStateLoss, which, unlike
     * dismiss, does not throw when the fragment's state was already saved.
     */
    @Suppress("UNUSED_PARAMETER")
    fun dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    /**
     * Steps through months on one scale. For example, year 1402, month 11 moved by 1 gives index
     * 16836, which is 1403 and 0; month 0 moved by -1 goes back to the previous year's 11.
     */
    private fun moveMonth(by: Int) {
        val index = year * 12 + month + by
        year = index / 12
        month = index % 12
        showMonth()
    }

    private fun monthIndex(millis: Long) = PersianDate(millis).run { shYear * 12 + shMonth - 1 }

    /**
     * Zeroes the current moment's time, then moves it to that day of the shown Persian month,
     * keeping the time. The result is the day's 00:00 in the default time zone.
     */
    private fun dayMillis(day: Int): Long {
        val calendar = PersianCalendar()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar.internalToGregory(year, month, day)
        return calendar.timeInMillis
    }

    private fun showMonth() {
        val view = requireView()
        val first = dayMillis(1)
        view.findViewById<TextView>(R.id.month_title).text = PersianDateFormat.format(PersianDate(first), "F Y")
        // Previous is enabled only while the shown month is after the start bound's month, and
        // next only while it is before the end bound's month.
        view.findViewById<View>(R.id.month_previous).isEnabled = year * 12 + month > monthIndex(constraints.start)
        view.findViewById<View>(R.id.month_next).isEnabled = year * 12 + month < monthIndex(constraints.end)
        val grid = view.findViewById<GridLayout>(R.id.month_grid)
        grid.removeAllViews()
        // Each cell gets fresh params with column weight 1, so cells share the row. The blanks
        // added next fill the days before day 1: a Tuesday start (DAY_OF_WEEK 3) gets three, for
        // Saturday to Monday.
        val cell = { GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)) }
        // DAY_OF_WEEK counts from Sunday = 1, so Saturday (7) is column 0.
        repeat(PersianCalendar(first)[Calendar.DAY_OF_WEEK] % 7) { grid.addView(Space(context), cell()) }
        val selected = (dateSelector.getSelection() as Long?)?.let { PersianDate(it) }
        for (day in 1..PersianDate(first).monthDays) {
            val millis = dayMillis(day)
            // With no validator the null result counts as valid; only an explicit false disables
            // the day.
            val valid = constraints.validator?.isValid(millis) != false
            grid.addView(TextView(context).apply {
                text = day.toString()
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                isEnabled = valid
                alpha = if (valid) 1f else 0.3f
                if (selected != null && selected.shYear == year && selected.shMonth == month + 1 && selected.shDay == day)
                    setBackgroundResource(R.color.picker_selected_day)
                // Only allowed days are tappable. A tap stores the day's midnight and redraws to
                // move the highlight, without closing the dialog.
                if (valid) setOnClickListener {
                    dateSelector.select(millis)
                    showMonth()
                }
            }, cell())
        }
    }

    /** Gets the picked day (with its time when the time picker is on) as a PersianCalendar. */
    interface DateSelected {
        fun onSingleDateSelected(persianCalendar: PersianCalendar?)

        fun omPairDateSelected(start: PersianCalendar?, end: PersianCalendar?)

        fun onMultipleDateSelected(persianCalendars: ArrayList<*>?)
    }

    class Builder<S>(dateSelector: DateSelector<S>) {
        private val picker = MaterialDatePicker().also { it.dateSelector = dateSelector }

        /**
         * Each date goes to select in list order. With SingleDateSelector the last one stays
         * selected, so [a, b] leaves b.
         */
        fun setDatesToSelect(dates: List<Long>) = apply { dates.forEach(picker.dateSelector::select) }

        fun setTitleText(text: CharSequence) = apply { picker.titleText = text }

        fun setTitleTextResId(resId: Int) = apply { picker.titleTextResId = resId }

        /**
         * Required: constraints is lateinit, and onViewCreated reads it.
         */
        fun setCalendarConstraints(constraints: CalendarConstraints) = apply { picker.constraints = constraints }

        fun setEnableTimePicker(enable: Boolean) = apply { picker.enableTimePicker = enable }

        fun build() = picker
    }
}
