package ir.nordetor.hamrazm.ui.requests.forms.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import ir.nordetor.hamrazm.HamburgerOrDateFieldClickListener
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.util.compareGregorianDate
import ir.nordetor.hamrazm.util.formatDateTime
import ir.nordetor.hamrazm.util.toast
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

/** A start and an end date with time, both now until picked; each field shows its date. */
open class DoubleDateTimePicker(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var startDate = PersianDate()
    var endDate = PersianDate()
    val etStartTime: EditText
    val etEndTime: EditText

    init {
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.widget_double_datetime, this)
        etStartTime = findViewById(R.id.et_start_time)
        etEndTime = findViewById(R.id.et_end_time)
        setDate(etStartTime, startDate)
        setDate(etEndTime, endDate)
        listOf(etStartTime, etEndTime).forEach { it.setOnClickListener(HamburgerOrDateFieldClickListener(this, 1)) }
    }

    /** Keeps date as the start (et_start_time) or the end (any other field) and shows it in field. */
    open fun setDate(field: EditText, date: PersianDate) {
        if (field.id == R.id.et_start_time) startDate = date else endDate = date
        field.setText(PersianDateFormat.format(date, "Y/m/d - H:i"))
    }

    /** Puts start and end ("yyyy-MM-dd HH:mm") into body; false, with a toast, when the start day is after the end day. */
    fun putDates(body: MutableMap<String, Any?>): Boolean {
        val start = startDate.toDate().formatDateTime()
        val end = endDate.toDate().formatDateTime()
        if (!compareGregorianDate(start.take(10), end.take(10))) {
            context.toast(R.string.request_start_date_passed_end_date)
            return false
        }
        body["start"] = start
        body["end"] = end
        return true
    }
}
