/*
 * Tests the karnameh month calendar reached from the main screen's nav button, built on the
 * calendar library's OverviewCalendar and EndlessAdapter. Pages are adapter positions, with middle
 * as the current month; these tests treat middle + 1 as the previous month and middle + 12 as a
 * year back. page waits until the holder at a position exists and its spinner is gone, then
 * flattens its week rows into day cells. The tests check day dots, today's background, text
 * colors, the day sheet and navigation against the server's seeded data. One test drives the
 * calendar with its own IDataRetriever to control the order of answers.
 */
package ir.nordetor.hamrazm.ui.karnameh

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import ir.nordetor.calendar.IDataRetriever
import ir.nordetor.calendar.databinding.DayLayoutBinding
import ir.nordetor.calendar.ui.overview.CalendarItemsCallback
import ir.nordetor.calendar.ui.overview.EndlessAdapter
import ir.nordetor.calendar.ui.overview.MonthName
import ir.nordetor.calendar.ui.overview.OverviewCalendar
import ir.nordetor.calendar.ui.overview.RequestItemsCallback
import ir.nordetor.calendar.util.PersianDateParser
import ir.nordetor.hamrazm.MainActivity
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.currentFragment
import ir.nordetor.hamrazm.databinding.HintOverviewDialogBinding
import ir.nordetor.hamrazm.idle
import ir.nordetor.hamrazm.launchMain
import ir.nordetor.hamrazm.startServer
import ir.nordetor.hamrazm.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import saman.zamani.persiandate.PersianDate
import ir.nordetor.hamrazm.ui.requests.forms.timecorrection.TimeCorrectionFragment
import stub.seedDay
import java.time.Duration
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class KarnamehFragmentTest {
    private val server = startServer()
    private val today = PersianDate()
    /**
     * This is the adapter's starting position; being half of Int.MAX_VALUE leaves room to page far
     * in either direction.
     */
    private val middle = Int.MAX_VALUE / 2

    @After
    fun stop() = server.stop()

    private fun MainActivity.karnameh(): KarnamehFragment {
        binding!!.tvNavKarnameh.performClick()
        idle()
        return currentFragment() as KarnamehFragment
    }

    /** The loaded page of position, with its day cells in order (day 1 first). */
    private fun KarnamehFragment.page(position: Int): Pair<EndlessAdapter.EndlessViewHolder, List<DayLayoutBinding>> {
        val rv = binding!!.root.rv
        lateinit var holder: EndlessAdapter.EndlessViewHolder
        waitFor {
            // The holder may not exist yet, so return@waitFor false keeps waiting instead of
            // failing the cast.
            holder = rv.findViewHolderForAdapterPosition(position) as? EndlessAdapter.EndlessViewHolder ?: return@waitFor false
            holder.binding.pbLoading.visibility == View.GONE
        }
        val rows = holder.binding.llDays
        return holder to (0 until rows.childCount).flatMap { r ->
            val row = rows.getChildAt(r) as ViewGroup
            (0 until row.childCount).map { DayLayoutBinding.bind(row.getChildAt(it)) }
        }
    }

    /**
     * shDay is set to 1 before the month shift, so a day such as 31 cannot roll into the following
     * month; then the wanted day is set and its weekday is read through PersianDateParser.
     */
    private fun weekDay(month: Int, day: Int) =
        PersianDateParser(PersianDate().apply { shDay = 1; shMonth += month; shDay = day }.dateString).getPersianDate()[Calendar.DAY_OF_WEEK]

    @Test
    fun showsThisMonthWithTodayAndRequestsMarked() {
        val (holder, days) = launchMain().karnameh().page(middle)
        // allMonthsName is zero-based while shMonth starts at 1.
        assertEquals("${MonthName.allMonthsName[today.shMonth - 1]} ${today.shYear}", holder.binding.tvTitle.text)
        assertEquals(today.monthDays, days.size)
        // createdFromResId tells which drawable resource made today's cell background.
        assertEquals(R.drawable.bg_today, shadowOf(days[today.shDay - 1].root.background).createdFromResId)
        // Day numbers are shown in Persian digits, so day 2 reads ۲.
        assertEquals("۲", days[1].tvDay.text)
        // a vacation on days 2-3
        assertEquals(View.VISIBLE, days[1].imgDotbad.visibility)
    }

    @Test
    fun swipingShowsThePreviousMonthWithItsEnteringsAbsencesAndHoliday() {
        val fragment = launchMain().karnameh()
        fragment.page(middle)
        val rv = fragment.binding!!.root.rv
        val time = SystemClock.uptimeMillis()
        // The touches run across the list at a third of its height.
        val y = rv.height / 3f
        rv.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 20f, y, 0))
        // Ten moves of a twelfth of the width each drag right by 10/12 of the list, enough to turn
        // the page.
        for (i in 1..10) rv.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, 20f + i * rv.width / 12f, y, 0))
        rv.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, 20f + 10 * rv.width / 12f, y, 0))
        // This lets the snapping scroll finish on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val (holder, days) = fragment.page(middle + 1)
        val previous = PersianDate().apply { shDay = 1; shMonth -= 1 }
        assertEquals("${MonthName.allMonthsName[previous.shMonth - 1]} ${previous.shYear}", holder.binding.tvTitle.text)
        // enterings on days 5 and 6; none of this user's on 8 and 9 (one may be a Friday)
        assertEquals(View.GONE, days[4].imgDotbad.visibility)
        assertEquals(View.GONE, days[5].imgDotbad.visibility)
        // Whichever of days 8 and 9 is not a Friday must carry the absence dot.
        val absent = listOf(8, 9).first { weekDay(-1, it) != Calendar.FRIDAY }
        assertEquals(View.VISIBLE, days[absent - 1].imgDotbad.visibility)
        // a holiday on day 14 (not today, which a holiday would unmark)
        assertEquals(Color.BLACK, days[13].tvDay.currentTextColor)
    }

    @Test
    fun theSameMonthAYearAgoDoesNotMarkToday() {
        val fragment = launchMain().karnameh()
        // Twelve pages on is the same month a year earlier.
        fragment.binding!!.root.rv.scrollToPosition(middle + 12)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val (_, days) = fragment.page(middle + 12)
        // The background may be null, so ?.let keeps the comparison from throwing.
        assertNotEquals(R.drawable.bg_today, days[today.shDay - 1].root.background?.let { shadowOf(it).createdFromResId })
    }

    @Test
    fun aMonthThatCannotLoadStopsLoadingAndSaysSo() {
        val activity = launchMain()
        // Stopping the server after launch but before opening the calendar makes the month request
        // fail.
        server.stop()
        val rv = activity.karnameh().binding!!.root.rv
        waitFor { rv.findViewHolderForAdapterPosition(middle) != null }
        val holder = rv.findViewHolderForAdapterPosition(middle) as EndlessAdapter.EndlessViewHolder
        waitFor { holder.binding.pbLoading.visibility == View.GONE }
        // On failure, the day rows hold a single TextView with the 500 error text instead of day
        // cells.
        assertEquals(activity.getString(R.string.error_500), (holder.binding.llDays.getChildAt(0) as TextView).text)
    }

    @Test
    fun aLateAnswerForAnEarlierMonthLeavesTheReusedPageAlone() {
        val answers = mutableListOf<CalendarItemsCallback>()
        // A bare activity hosts OverviewCalendar directly, so the data retriever can be replaced.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val calendar = OverviewCalendar(activity, false).also { activity.setContentView(it) }
        calendar.dataRetriever = object : IDataRetriever {
            // Callbacks are stored, not answered, so the test decides which answer arrives when.
            override fun getCalendarItems(millis: Long, callback: CalendarItemsCallback) { answers += callback }
            override fun getRequestItems(date: Date, requestCallback: RequestItemsCallback) {}
        }
        // With no view cache, a holder scrolled away is recycled at once and reused for a later
        // month.
        calendar.rv.setItemViewCacheSize(0)
        idle()
        val first = calendar.rv.findViewHolderForAdapterPosition(middle)
        for (i in 1..2) { calendar.rv.scrollToPosition(middle + i); idle() }
        val holder = calendar.rv.findViewHolderForAdapterPosition(middle + 2) as EndlessAdapter.EndlessViewHolder
        // After two pages, the first month's holder now shows the third month, so the first
        // month's answer would reach the wrong page.
        assertTrue(holder === first)
        // The newest request is answered first and sets the page; the first month's late answer
        // must then leave the title as it is.
        answers.last().onCalendarItemsReceived(arrayListOf())
        val title = holder.binding.tvTitle.text.toString()
        answers.first().onCalendarItemsReceived(arrayListOf())
        assertEquals(title, holder.binding.tvTitle.text.toString())
    }

    @Test
    fun tappingADayShowsItsPresenceTotalAndRequests() {
        val (holder, days) = launchMain().karnameh().page(middle)
        days[0].clRoot.performClick()
        // Tapping day 1 fills the bottom sheet with one request row.
        waitFor { holder.binding.bs.llRequestDetails.childCount == 1 }
        assertEquals(View.VISIBLE, holder.binding.bs.root.visibility)
        // Day 1's presence totals 04:00.
        assertTrue(holder.binding.bs.tvDate.text.endsWith("(مجموع حضور: 04:00)"))
        assertEquals("اصلاح تردد: در انتظار", (holder.binding.bs.llRequestDetails.getChildAt(0) as TextView).text)
    }

    @Test
    fun timeCorrectionTargetsTheFormOfTheDay() {
        val activity = launchMain()
        val (holder, days) = activity.karnameh().page(middle)
        days[0].clRoot.performClick()
        holder.binding.bs.tvTimeCorrection.performClick()
        idle()
        // The tapped day reaches the form as the navigation entry's date argument.
        assertEquals(seedDay("+0/01"), activity.navController!!.currentBackStackEntry!!.arguments!!.getString("date"))
        // the form shows that day's enterings as its rows
        val form = activity.currentFragment() as TimeCorrectionFragment
        waitFor { form.binding!!.rvTimes.adapter!!.itemCount == 2 }
    }

    @Test
    fun hintButtonShowsTheLegendOfTheDayMarks() {
        val activity = launchMain()
        val calendar = activity.karnameh()
        activity.binding!!.imgHint.performClick()
        idle()
        // The hint dialog is shown through the fragment's parent manager under the "hint" tag.
        val dialog = calendar.parentFragmentManager.findFragmentByTag("hint") as KarnamehFragment.OverviewHintDialog
        val legend = HintOverviewDialogBinding.bind(dialog.requireView())
        legend.btnCancel.performClick()
        idle()
        // Cancel dismisses the dialog, so it is no longer added.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun inAppKarnamehIntentOpensTheCalendar() {
        // An intent of type in-app with extra karnameh must open the karnameh destination.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("type", "in-app").putExtra("extra", "karnameh")
        val activity = launchMain(intent)
        idle()
        assertEquals(R.id.karnamehFragment, activity.navController!!.currentDestination!!.id)
    }
}
