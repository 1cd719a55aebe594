package com.torvevo.arch.persiancalendar.datepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** A plain text cell of the picker (the weekday header). */
class SimpleTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
