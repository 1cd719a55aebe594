/*
 * Shows an endless list of Persian-calendar months, where each adapter position maps to one month
 * counted from the current one. Binding a position asks IDataRetriever for that month's
 * CalendarItem list and, in a callback, lays the days out in rows of up to seven cells. A callback
 * fills the holder only if the holder still sits at the bound position. The adapter reports
 * Int.MAX_VALUE items and, once attached, scrolls to the middle position, so months lie on both
 * sides of the current one. Each day cell gets a DayClickListener, and the holder's showDayDetail
 * fills a bottom sheet, expands it and asks IDataRetriever for that date's request items.
 */
package ir.nordetor.calendar.ui.overview

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ir.nordetor.calendar.IDataRetriever
import ir.nordetor.calendar.IFormRequest
import ir.nordetor.calendar.R
import ir.nordetor.calendar.databinding.DayLayoutBinding
import ir.nordetor.calendar.databinding.OverviewLayoutBinding
import ir.nordetor.calendar.model.CalendarItem
import ir.nordetor.calendar.util.PersianDateParser
import saman.zamani.persiandate.PersianDate

/**
 * darkMode picks white or black for day text in the cells where the bind code sets a text colour
 * explicitly.
 */
class EndlessAdapter(
    val context: Context,
    private val dataRetriever: IDataRetriever,
    private val darkMode: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    /**
     * Captured once when the adapter is constructed; the bind code creates its own PersianDate
     * objects rather than reading this field.
     */
    val today = PersianDate()

    /**
     * Fixed at construction, so a month whose Persian year is later than this shows the "not
     * available" text for as long as the adapter lives.
     */
    val currentYear = today.shYear
    private val lastMonthOfYear = 12

    var eventCallback: IFormRequest? = null

    lateinit var view: View

    /**
     * Each attach adds another ItemTouchListener instance to the RecyclerView.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Int.MAX_VALUE / 2 is month offset 0, the current month.
        val startPosition = Int.MAX_VALUE / 2

        // With startPosition 1073741823, about a billion months are reachable in either direction.
        recyclerView.post { // Scroll after layout is complete
            recyclerView.scrollToPosition(startPosition)
        }
        // Add item touch listener
        recyclerView.addOnItemTouchListener(ItemTouchListener())

    }
    private class ItemTouchListener : RecyclerView.OnItemTouchListener {

        /**
         * Returning false leaves every touch to the RecyclerView and its children, so onTouchEvent
         * is never routed here.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }



    /**
     * Every position uses the same layout, which is why onBindViewHolder can cast the holder to
     * EndlessViewHolder without checking viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            OverviewLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return EndlessViewHolder(binding)
    }

    /**
     * An inner class, so it can reach the adapter's dataRetriever and pass the adapter itself to
     * TimeCorrectionClickListener.
     */
    inner class EndlessViewHolder(val binding: OverviewLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Reset to null each time a month's items arrive, so no view from an earlier month
         * survives in it.
         */
        var oldClickedView: View? = null
        /**
         * Holds the weekDay of the last day cell that got a column background, and decides the
         * next cell's background. The bind callback resets it to 0 before laying out a month.
         */
        var firstDayOfWeekPosition = 0
        private val daysName = arrayOf(
            "شنبه",
            "یک\u200cشنبه",
            "دوشنبه",
            "سه\u200cشنبه",
            "چهارشنبه",
            "پنج\u200cشنبه",
            "جمعه"
        )

        /**
         * Each call returns a new, empty row, so the bind loop can call it again whenever the
         * current row is full.
         */
        fun createWeekRowLayout(holder: EndlessViewHolder): LinearLayout {

            return LinearLayout(holder.itemView.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
                // A weightSum of 7 divides the row into one share per weekday.
                weightSum = 7f
                gravity = Gravity.RIGHT
            }
        }

        /**
         * Hides only the sheet's behaviour state; onBindViewHolder also sets the sheet's root to
         * GONE.
         */
        fun hideBottomSheet() {
            val bottomSheetBehavior = BottomSheetBehavior.from(binding.bs.bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }





        /**
         * Lookup goes through MonthName.allMonthsName, so the sheet is updated only for a
         * well-formed "year/month/day" string whose month is 1 to 12. Otherwise nothing on the
         * sheet changes and no request is made.
         */
        fun showDayDetail(item: CalendarItem) {
            val persianDate = PersianDateParser(item.shamsiDate).getPersianDate()

            // Rebuilt from the parsed millis; its toDate() is the date sent to getRequestItems.
            val clickedDate = PersianDate(persianDate.timeInMillis)

            // Swaps each ASCII digit for its Persian digit and keeps any other character, e.g.
            // "1402" becomes "۱۴۰۲" and "05" becomes "۰۵", leading zero kept.
            fun String.toPersianNumber(): String {
                val persianNumbers = mapOf('0' to '۰', '1' to '۱', '2' to '۲', '3' to '۳', '4' to '۴',
                    '5' to '۵', '6' to '۶', '7' to '۷', '8' to '۸', '9' to '۹')

                return this.map { persianNumbers[it] ?: it }.joinToString("")
            }

            val dateParts = item.shamsiDate.split("/")
            if (dateParts.size == 3) { // Check for year, month, and day
                val year = dateParts[0].toPersianNumber()
                // For "1402/07/05", "07" parses to 7 and the index is 6; a non-numeric month gives
                // null, and getOrNull turns an index outside the list into null as well.
                val monthIndex = dateParts[1].toIntOrNull()?.minus(1)
                val day = dateParts[2].toPersianNumber()
                val month = monthIndex?.let { index ->
                    MonthName.allMonthsName.getOrNull(index)
                }
                if (month != null) {
                    // The day and year appear in Persian digits and the month by name;
                    // dailyPresenceTime is shown as stored.
                    binding.bs.tvDate.text = "$day $month $year"+ " (مجموع حضور: ${item.dailyPresenceTime})"

                    // The listener gets the item, this holder and the adapter, so it is rebuilt on
                    // every call for the newly shown day.
                    binding.bs.tvTimeCorrection.setOnClickListener(TimeCorrectionClickListener(item, this,this@EndlessAdapter))


                    // نمایش جزئیات روز در bottomSheet
                    binding.bs.imgClose.setOnClickListener(CloseClickListener(this))
                    // Rows left from the previously shown day are cleared, and the second details
                    // block is hidden, before the new request starts, so stale entries cannot show
                    // while it loads.
                    binding.bs.llRequestDetails.removeAllViews()
                    binding.bs.clDetails2.visibility = View.GONE

                    // The result is delivered to RequestItemsCallback built on this holder rather
                    // than returned here.
                    dataRetriever.getRequestItems(clickedDate.toDate(), requestCallback = RequestItemsCallback(this))


                    // If the sheet is already expanded, it is hidden first and DelayedExpand is
                    // posted 200 ms later. Otherwise it is hidden and then expanded in the same
                    // call.
                    val bottomSheetBehavior = BottomSheetBehavior.from(binding.bs.bottomSheet)
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN



                        // Handler() binds to the looper of the calling thread, here the UI thread
                        // that handles the click.
                        Handler().postDelayed(DelayedExpand(bottomSheetBehavior), 200)
                    }else{
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }

    /**
     * Resets the page, starts a month query anchored on day 15 and returns. The day grid is built
     * later, in the callback, unless the month's year is past currentYear.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val endlessViewHolder = holder as EndlessViewHolder
        val binding = endlessViewHolder.binding
        // Positions below the middle give positive offsets and later months, positions above give
        // earlier ones. E.g. position Int.MAX_VALUE / 2 - 2 gives offset 2, and Int.MAX_VALUE / 2
        // + 1 gives offset -1.
        val offset = (Int.MAX_VALUE / 2 - position).toLong()
        val thisMonth = PersianDate()
        val shamsiDate = PersianDate()
        shamsiDate.shYear = thisMonth.shYear
        shamsiDate.changeTime(true)
        // The month may leave 1 to 12 here, e.g. 11 + 2 = 13. The code reads shYear and shMonth
        // back after changeTime, and later uses shMonth - 1 to index the month names.
        shamsiDate.shMonth = thisMonth.shMonth + offset.toInt()
        shamsiDate.changeTime(true)
        shamsiDate.shDay = 15
        // The middle of the shown Persian month anchors the query.
        // Any month whose Persian year is later than the year captured at construction shows the
        // "next year not available" text instead of days.
        if (shamsiDate.shYear <= currentYear) {
            holder.itemView.visibility = View.VISIBLE
            // A recycled holder may still show another month's sheet, so it is hidden before the
            // new month loads.
            binding.bs.root.visibility = View.GONE
            val bottomSheetBehavior = BottomSheetBehavior.from(binding.bs.bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

            // The spinner stays until a callback for this position arrives; a callback for a
            // position the holder has left returns early and leaves it visible.
            binding.pbLoading.visibility = View.VISIBLE
            dataRetriever.getCalendarItems(
                shamsiDate.time,
                object : CalendarItemsCallback {
                    override fun onCalendarItemsReceived(items: ArrayList<CalendarItem>) {
                        // A holder reused for another month while this one loaded keeps that month.
                        if (holder.adapterPosition != position) return
                        binding.pbLoading.visibility = View.GONE
                        val daysParent = binding.llDays
                        holder.apply {
                            oldClickedView = null
                            firstDayOfWeekPosition = 0
                        }
                        (daysParent.getChildAt(0) as? LinearLayout)?.findViewById<View>(R.id.clRoot)?.background = null
                        daysParent.removeAllViews()
                        binding.imgLeft.visibility = View.VISIBLE
                        var remove = false
                        // Indexes the name list with the month of the anchor date, not with months
                        // parsed from the items; the year stays in Latin digits.
                        binding.tvTitle.text = "${MonthName.allMonthsName[shamsiDate.shMonth - 1]} ${shamsiDate.shYear}"
                        // An empty list for a past or current year still shows the "next year not
                        // available" text below.
                        if (items.size > 0) {
                            var weekRowLayout = holder.createWeekRowLayout(holder)
                            val today = PersianDate()
                            items.forEach { calendarItem ->
                                calendarItem.shamsiDate.split("/").let {
                                    // Only items whose month matches the shown month become cells,
                                    // so any days the list carries from neighbouring months are
                                    // dropped.
                                    if (Integer.valueOf(it[1]) == shamsiDate.shMonth) {
                                        val dayLayout = DayLayoutBinding.inflate(LayoutInflater.from(holder.itemView.context))
                                        // The listener captures this holder and item, which is how
                                        // a tap knows the day.
                                        dayLayout.clRoot.setOnClickListener(DayClickListener(holder,calendarItem,darkMode))
                                        // Today is highlighted when the day, month and year match.
                                        if (today.shDay == Integer.valueOf(it[2]) && today.shMonth == shamsiDate.shMonth && today.shYear == shamsiDate.shYear) {
                                            dayLayout.root.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_today)
                                            dayLayout.tvDay.setTextColor(if (darkMode) Color.WHITE else Color.BLACK)
                                        }

                                        // remove flips the row's gravity between END and START; it
                                        // is set after weekDay 0 and cleared after weekDay 6.
                                        if (remove) weekRowLayout.gravity = Gravity.END else weekRowLayout.gravity = Gravity.START


                                        // A row breaks after seven cells, not at a weekday. The
                                        // eighth day goes to the else branch, which adds the full
                                        // row to llDays and starts a new row with that day; this
                                        // path skips the column background and the weekday update.
                                        if (weekRowLayout.childCount < 7) {
                                            weekRowLayout.addView(dayLayout.root)
                                            dayLayout.root.gravity = Gravity.NO_GRAVITY
                                            dayLayout.clRoot.apply {
                                                if (calendarItem.shamsiDate.equals(today.dateString)) {
                                                    setBackgroundColor(Color.TRANSPARENT)
                                                } else {
                                                    // The background is chosen by the weekDay of the
                                                    // previously coloured cell, not of this one. E.g.
                                                    // the month's first cell sees the reset value 0 and,
                                                    // with remove false, gets bg_blue_right. getColum
                                                    // then stores this cell's weekDay for the next cell.
                                                    var lastColumnPosition = endlessViewHolder.firstDayOfWeekPosition
                                                    fun getColum(){
                                                        lastColumnPosition = calendarItem.weekDay
                                                        endlessViewHolder.firstDayOfWeekPosition =  lastColumnPosition
                                                        Log.d("TAG", "getColum: $lastColumnPosition")
                                                    }
                                                    // Every branch calls getColum before yielding its
                                                    // drawable, so firstDayOfWeekPosition always ends up
                                                    // as this cell's weekDay.
                                                    val backgroundImage = when (lastColumnPosition) {
                                                        0 -> {

                                                            if (!remove) {
                                                                getColum()
                                                                R.drawable.bg_blue_right
                                                            } else {
                                                                getColum()
                                                                R.drawable.bg_blue_left
                                                            }
                                                        }
                                                        6 -> {


                                                            if (!remove) {
                                                                getColum()
                                                                R.drawable.bg_blue_left
                                                            } else {
                                                                getColum()
                                                                // After a weekDay-6 cell with remove set, the flag
                                                                // is cleared as the drawable is picked.
                                                                R.drawable.bg_blue_left.also {
                                                                    remove = false
                                                                }
                                                            }
                                                        }
                                                        else -> {
                                                            getColum()
                                                            R.drawable.bg_blue_rect
                                                        }
                                                    }



                                                    setBackgroundResource(backgroundImage)

                                                }
                                            }
                                            // Runs after the background choice, so a weekDay of 0
                                            // sets remove for the next cell, and a weekDay of 6
                                            // clears it.
                                            val dayOfWeek = calendarItem.weekDay
                                            when (dayOfWeek) {
                                                0 -> remove = true
                                                6 -> remove = false
                                            }
                                            // Only matters for today's cell, which skips getColum;
                                            // other cells already stored their weekDay.
                                            if (holder.firstDayOfWeekPosition == 0) {
                                                holder.firstDayOfWeekPosition = dayOfWeek
                                            }
                                        } else {
                                            // Flipping remove here changes the gravity of the next
                                            // row.
                                            remove = !remove
                                            // The page is forced to full width and wrapped height
                                            // each time a row is added.
                                            holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                                                width = RecyclerView.LayoutParams.MATCH_PARENT
                                                height = RecyclerView.LayoutParams.WRAP_CONTENT
                                            }
                                            daysParent.addView(weekRowLayout)
                                            weekRowLayout = holder.createWeekRowLayout(holder)
                                            weekRowLayout.addView(dayLayout.root)
                                        }

                                        // state is matched against the exact strings listed. Most
                                        // make imgDotbad visible; the listed holiday names also
                                        // clear the cell's root background, including a bg_today
                                        // set above.
                                        when (calendarItem.state) {
                                            "absent", "management-reward", "marrige", "child-bearded", "daughter-marrige", "dead-mother", "dead-father", "combined" -> {
                                                dayLayout.imgDotbad.visibility = View.VISIBLE
                                            }

                                            "present" -> {
                                            }

                                            "عطلات پایان هفته" -> {
                                                dayLayout.tvDay.setTextColor(if (darkMode) Color.WHITE else Color.BLACK)
                                            }

                                            "نوروز", "ارتحال حضرت امام خمینی", "فروردین", "اردیبهشت فروردین", "اردیبهشت", "آذر", "شهریور" -> {

                                                dayLayout.root.background = null
                                                dayLayout.tvDay.setTextColor(if (darkMode) Color.WHITE else Color.BLACK)
                                            }

                                            "pending", "ended" -> dayLayout.imgDotbad.visibility = View.VISIBLE
                                            "canceled", "tayid_posht" -> dayLayout.imgDotbad.visibility = View.VISIBLE
                                            else -> if (calendarItem.workingHours.isEmpty() && calendarItem.dailyPresenceTime == "00:00") {
                                                // A day with no working hours and a presence of
                                                // "00:00" keeps only its day number. INVISIBLE keeps
                                                // endSeparate's space in the row.
                                                dayLayout.tvDay.setTextColor(if (darkMode) Color.WHITE else Color.BLACK)
                                                dayLayout.endSeparate.visibility = View.INVISIBLE


                                            } else if (calendarItem.workingHours.isEmpty() && calendarItem.dailyPresenceTime != "00:00") {
                                                dayLayout.imgDotbad.visibility = View.VISIBLE
                                            }
                                        }
                                        // This two-argument toPersianNumber is not the local one
                                        // in showDayDetail.
                                        dayLayout.tvDay.text = it[2].toPersianNumber(darkMode, false)
                                        // Matches on day number alone. A cell with today's day
                                        // number in any other month, or in another year, gets a
                                        // bg_current variant picked by weekDay and remove; today's
                                        // own cell is excluded by the dateString test.
                                        if (Integer.valueOf(it[2]) == today.shDay && !calendarItem.shamsiDate.equals(today.dateString)) {
                                            val backgroundImage = when (calendarItem.weekDay) {
                                                0 -> {
                                                    if (remove) {
                                                        R.drawable.bg_current_left
                                                    } else R.drawable.bg_current_right
                                                }

                                                6 -> {
                                                    if (remove) R.drawable.bg_current_left else R.drawable.bg_current_right
                                                }

                                                else -> R.drawable.bg_current
                                            }

                                            dayLayout.clRoot.setBackgroundResource(backgroundImage)
                                        }

                                    }
                                }
                            }
                            // The last row is added after the loop even when it holds fewer than
                            // seven cells.
                            daysParent.addView(weekRowLayout)
                        } else {
                            // Built with the same text and style as the future-year branch below.
                            val textView = TextView(holder.itemView.context).apply {
                                text = "سال آینده در دسترس نیست"
                                textSize = 18f // سایز فونت سنتر
                                setTextColor(ContextCompat.getColor(context, R.color.grey_700))
                                gravity = Gravity.CENTER // سنتر کردن متن
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT // متن در ارتفاع کامل RecyclerView به‌وضوح مشخص باشد
                                )
                            }

                            // اضافه کردن TextView به parentLayout
                             daysParent.addView(textView)
                        }
                    }

                    // Protected by the same position test as the success path, so a late failure
                    // cannot overwrite another month.
                    override fun onFailure(t: Throwable) {
                        if (holder.adapterPosition != position) return
                        binding.pbLoading.visibility = View.GONE
                        binding.llDays.removeAllViews()
                        binding.llDays.addView(TextView(holder.itemView.context).apply {
                            setText(R.string.error_500)
                            gravity = Gravity.CENTER
                        })
                    }
                })
        } else {
            //show next Year is not available (متن باید به صورت عمودی و افقی وسط در ارتفاع کل ریسایکلر وی یو قرار بگیرد)
            holder.itemView.visibility = View.VISIBLE
            // No query is made for a month past currentYear. The sheet, arrow and title are
            // blanked, llDays is cleared, and only the centred message remains.
            binding.bs.root.visibility = View.GONE
            binding.imgLeft.visibility = View.GONE
            binding.tvTitle.text = ""
            binding.llDays.removeAllViews()
            // Create a new TextView to be used as the next year not available view
            val textView = TextView(holder.itemView.context).apply {
                text = "سال آینده در دسترس نیست"
                textSize = 18f // سایز فونت سنتر
                setTextColor(ContextCompat.getColor(context, R.color.grey_700))
                gravity = Gravity.CENTER // سنتر کردن متن
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT // متن در ارتفاع کامل RecyclerView به‌وضوح مشخص باشد
                )
            }
            // Logs the position and offset of each month that shows the future-year message.
            Log.d("DEBUG", "position=$position  offset=$offset")

            // اضافه کردن TextView به parentLayout
            binding.llDays.addView(textView)
        }
    }

    /**
     * Int.MAX_VALUE positions make the list endless in practice, and the middle one is the current
     * month.
     */
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

}
