/*
 * Fills one month page of a scrolling calendar from a list of per-day records delivered as the
 * callback argument. invoke resets the holder's views, sets the title and arrows, builds a
 * reversed weekday header, then lays out leading blanks plus one cell per day in rows of seven
 * added right-to-left. customizeDayCell styles each day cell from its record and today's date,
 * with later steps overriding earlier ones. The adapter's view field is overwritten for every day
 * cell, so after binding it refers to the last day inflated.
 */
package ir.nordetor.calendar.ui.overview

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ir.nordetor.calendar.R
import ir.nordetor.calendar.model.CalendarItem
import ir.nordetor.calendar.model.RequestType
import ir.nordetor.calendar.model.ShiftStatus
import ir.nordetor.calendar.util.PersianDateParser
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

/**
 * Used as a data callback; each call fully rebuilds the month of the given date inside the given
 * holder.
 */
class MonthDataBinder(
    private val holder: EndlessAdapter.EndlessViewHolder,
    private val date: PersianDate
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        // Unchecked cast: a non-list argument throws ClassCastException, and the list must hold at
        // least one record per day of the month, ordered by day.
        val carInq = data as List<CalendarItem>
        holder.binding.pbLoading.visibility = View.INVISIBLE
        // Clearing the containers first keeps a rebind of the same holder from appending a second
        // copy of the grid and details.
        holder.binding.llDays.removeAllViews()
        holder.binding.bs.llKarkardDetails.removeAllViews()
        holder.binding.bs.llRequestDetails.removeAllViews()
        holder.binding.bs.clDetails1.setBackgroundColor(
            holder.itemView.resources.getColor(
                R.color.defaultBgDark
            )
        )
        holder.binding.bs.clDetails2.setBackgroundColor(
            holder.itemView.resources.getColor(
                R.color.defaultBgDark
            )
        )
        holder.binding.bs.clDetails2.visibility = View.GONE
        holder.binding.bs.root.visibility = View.GONE


        holder.binding.tvTitle.text = PersianDateFormat.format(date, "F Y")
        holder.binding.imgRight.setOnClickListener(NavigationClickListener())
        holder.binding.imgLeft.setOnClickListener(NavigationClickListener())
        Log.d("DEBUG", "calendar: ${date.shYear}/${date.shMonth}")

        // The left arrow is hidden only for the adapter's current year combined with its
        // lastMonthOfYear; every other month shows it.
        if (date.shYear == holder.adapter.currentYear && date.shMonth == holder.adapter.lastMonthOfYear) {
            holder.binding.imgLeft.visibility = View.GONE
        } else {
            holder.binding.imgLeft.visibility = View.VISIBLE
        }

        val sDate = PersianDateParser("${date.shYear}/${date.shMonth}/01").persianDate
        val pd = PersianDate(sDate.timeInMillis)

        // Column of day 1, counted in holder.daysName order; e.g. 2 means two blank cells precede
        // day 1.
        holder.firstDayOfWeekPosition = holder.daysName.indexOf(pd.dayNames[PersianDate.dayOfWeek(pd)])
        val inflater = LayoutInflater.from(holder.itemView.context)
        val row = holder.createWeekRowLayout()
        // Names are reversed to match the week rows below, which are also added in reverse so they
        // read right-to-left.
        for (dayName in holder.daysName.let { if (it.isEmpty()) emptyList<String>() else it.toMutableList().apply { reverse() } }) {
            val cell = inflater.inflate(R.layout.row_calendar_header, row, false).apply {
                findViewById<TextView>(R.id.tv_day_name).text = dayName
            }
            row.addView(cell)
        }
        holder.binding.llDays.addView(row)


        val cells: MutableList<View> = ArrayList()

        // Produces firstDayOfWeekPosition + monthDays cells; e.g. offset 2 and 31 days gives
        // indices 0..32, two blanks then days 1 to 31.
        for (i in 0..holder.firstDayOfWeekPosition + date.monthDays - 1) {
            val dayNumber = if (i >= holder.firstDayOfWeekPosition) (i - holder.firstDayOfWeekPosition + 1) else -1
            if (i < holder.firstDayOfWeekPosition) {
                cells.add(inflater.inflate(R.layout.row_overview_empty, row, false))
            } else {
                holder.adapter.view = inflater.inflate(R.layout.row_overview_day, row, false)
                // Day N reads record N-1, so the list index follows the day number.
                val dayData = carInq[dayNumber - 1]
                val dayClickListener = DayClickListener(dayData, holder, holder.adapter)
                holder.adapter.view?.findViewById<TextView>(R.id.tv_day)?.text = dayNumber.toString()
                holder.adapter.view?.findViewById<RelativeLayout>(R.id.rl_clickable)?.setOnClickListener(dayClickListener)

                customizeDayCell(
                    cell = holder.adapter.view!!,
                    dayNumber = dayNumber,
                    date = date,
                    context = holder.itemView.context,
                    dayData = dayData
                )
                cells.add(holder.adapter.view!!)
            }

        }
        // Continuing the example, 33 cells make four full weeks and a last chunk of 5.
        for (row in cells.chunked(7)) {
            val mutableList = row.toMutableList()
            val tempView = holder.createWeekRowLayout()

            // Pad the week to seven cells; cells are added right-to-left
            for (i in 0..6 - mutableList.count()) {
                mutableList.add(inflater.inflate(R.layout.row_overview_empty, tempView, false))
            }
            for (rowCell in mutableList.reversed()) tempView.addView(rowCell)

            holder.binding.llDays.addView(tempView)

        }




    }

    private fun customizeDayCell(
        cell: View,
        dayNumber: Int,
        date: PersianDate,
        context: Context,
        dayData: CalendarItem
    ) {
        // miladiDate must be yyyy-MM-dd or parse throws; it parses to midnight, so today's record
        // is not after now and counts as not future.
        val isFuture = SimpleDateFormat("yyyy-MM-dd").parse(dayData.miladiDate).after(Date())
        val isHoliday = dayData.shiftStatus in setOf(ShiftStatus.HOLIDAY, ShiftStatus.HOLIDAY_EVENT)
        val today = PersianDate()
        val isToday = today.shDay == dayNumber && date.shMonth == today.shMonth && date.shYear == today.shYear

        // Order sets priority: a holiday colour wins over future, and both win over today.
        val dayTextColor = when {
            isHoliday && isFuture -> R.color.holiday_after
            isHoliday -> R.color.holiday
            isFuture -> R.color.grey_400
            isToday -> R.color.blue_700
            else -> R.color.defaultTitle
        }

        val tvDay = cell.findViewById<TextView>(R.id.tv_day)
        val tvDetail = cell.findViewById<TextView>(R.id.tv_detail)
        val imgStatus = cell.findViewById<ImageView>(R.id.img_status)
        val lrMain = cell.findViewById<LinearLayout>(R.id.lr_main)

        tvDay.setTextColor(ContextCompat.getColor(context, dayTextColor))

        // The status icon shows when an absence time is present or taradodNaghes equals "1".
        if (dayData.dailyAbsenceTime == "" && dayData.taradodNaghes != "1") {
            imgStatus.visibility = View.GONE
        } else {
            Log.i("TAG", "customizeDayCell: ${dayData.dailyAbsenceTime}")
            imgStatus.setImageResource(R.drawable.ic_partial_absent)
            imgStatus.visibility = View.VISIBLE
        }

        val requestStroke = when (dayData.dailyRequest) {
            RequestType.VACATION -> R.drawable.vacation_stroke
            RequestType.MISSION -> R.drawable.mission_stroke
            else -> 0
        }

        // A past normal working day without any request or attendance record is an absence
        if (!isFuture && requestStroke == 0 && dayData.taradod.isEmpty() && dayData.shiftStatus == ShiftStatus.NORMAL) {
            lrMain.setBackgroundResource(R.drawable.absent_stroke)
            imgStatus.setImageResource(R.drawable.ic_absent)
            imgStatus.visibility = View.VISIBLE
        } else {
            // A resource id of 0 clears any background left from an earlier bind.
            lrMain.setBackgroundResource(requestStroke)
            tvDetail.visibility = View.GONE
        }

        // Today overrides the status icon, the detail label and the stroke chosen above.
        if (isToday) {
            imgStatus.visibility = View.GONE
            tvDetail.text = "\u0627\u0645\u0631\u0648\u0632"
            tvDetail.setTextColor(tvDetail.resources.getColor(R.color.today))
            tvDetail.visibility = View.VISIBLE
            lrMain.setBackgroundResource(R.drawable.mission_stroke)
        } else if (isFuture) {
            tvDetail.visibility = View.GONE
        }

        // Runs last, so a vacation or mission label replaces today's label, while today keeps its
        // stroke.
        when (dayData.dailyRequest) {
            RequestType.VACATION -> {
                tvDetail.text = "\u0645\u0631\u062e\u0635\u06cc"
                tvDetail.setTextColor(tvDetail.resources.getColor(R.color.green_500))
                tvDetail.visibility = View.VISIBLE
            }
            RequestType.MISSION -> {
                tvDetail.text = "\u0645\u0627\u0645\u0648\u0631\u06cc\u062a"
                tvDetail.setTextColor(tvDetail.resources.getColor(R.color.blue_300))
                tvDetail.visibility = View.VISIBLE
            }
            else -> {}
        }
    }
}
