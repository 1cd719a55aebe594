package ir.nordetor.hamrazm.ui.requests.forms.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import ir.nordetor.hamrazm.R
import saman.zamani.persiandate.PersianDate

/** One date with time: a DoubleDateTimePicker whose end field is hidden and follows the start. */
class DateTimePicker(context: Context, attrs: AttributeSet?) : DoubleDateTimePicker(context, attrs) {
    init {
        findViewById<View>(R.id.tv_to).visibility = View.GONE
        etEndTime.visibility = View.GONE
    }

    override fun setDate(field: EditText, date: PersianDate) {
        super.setDate(field, date)
        endDate = date
    }
}
