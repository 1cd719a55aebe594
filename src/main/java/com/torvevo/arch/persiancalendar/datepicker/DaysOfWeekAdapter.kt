/*
 * Supplies seven day-of-week header cells for a ListAdapter-style view. Each cell is a
 * SimpleTextView, recycled or inflated from calendar_day_of_week. It shows the abbreviation at
 * that position in PersianCalendar.ABBR_WEEK_DAY_NAMES.
 */
package com.torvevo.arch.persiancalendar.datepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.torvevo.arch.persiancalendar.datepicker.calendar.PersianCalendar
import com.torvevo.arch.persiancalendar.R

/**
 * An adapter for a list of days of the week.
 */
internal class DaysOfWeekAdapter : BaseAdapter()
{
    override fun getItem(position: Int): Any?
    {
        // Returns the position itself, for example 3 for 3, and null above 6.
        return if (position > 6) null else position
    }

    override fun getItemId(position: Int): Long
    {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View
    {
        // A recycled view is reused as is, so only the text is reset.
        val v: SimpleTextView =
                convertView as SimpleTextView? ?: LayoutInflater.from(parent.context)
                        .inflate(
                                R.layout.calendar_day_of_week, parent, false) as SimpleTextView
        v.text = PersianCalendar.ABBR_WEEK_DAY_NAMES[position]
        return v
    }

    override fun getCount(): Int
    {
        return 7
    }
}
