/*
 * Drives MainActivity's dashboard against the local test server: the entering list, the swipe that
 * clocks in or out, the location and daily-report rules around it, the alert on a failed send, and
 * the karnameh strip's arrows. Tests change server.state before launch where needed. They read
 * results back from server.state and from server.log, the request lines the server received.
 * launch waits for the seven entering rows. rows lays the list out so its children exist, swipe
 * fakes the touch drag on the SwipeableView, and today finds user 1001's record for the current
 * date so a test can watch its times grow.
 */
package ir.nordetor.hamrazm.ui.dashboard

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.tapadoo.alerter.Alert
import ir.nordetor.hamrazm.MainActivity
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.ReportDialogFragment
import ir.nordetor.hamrazm.data.model.AllowedLocationsModel
import ir.nordetor.hamrazm.databinding.FragmentDialogDailyReportBinding
import ir.nordetor.hamrazm.databinding.ItemEnteringBinding
import ir.nordetor.hamrazm.idle
import ir.nordetor.hamrazm.launchMain
import ir.nordetor.hamrazm.startServer
import ir.nordetor.hamrazm.ui.updateChanges.AllowedLocationClickListener
import ir.nordetor.hamrazm.waitFor
import ir.nordetor.hamrazm.widgets.SwipeableView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val server = startServer()
    /**
     * This is a getter, not a stored value, so each read sees the server's current record; first
     * throws if there is no entering for user 1001 today.
     */
    private val today get() = server.state.enterings.first { it.userCode == "1001" && it.date == LocalDate.now().toString() }

    @After
    fun stop() = server.stop()

    /** Launches the main screen and waits for today's enterings (seeded 08:00-12:00, 13:00: the user is in). */
    private fun launch(): MainActivity = launchMain().also { activity ->
        waitFor { activity.binding!!.mapContainer.rvEntering.adapter?.itemCount == 7 }
    }

    private fun MainActivity.rows(): List<Pair<String, String>> {
        val list = binding!!.mapContainer.rvEntering
        // The list is measured and laid out in a 1000 by 2000 box, so its rows exist as children
        // before they are read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list.children.map { ItemEnteringBinding.bind(it) }.map { it.tvEnter.text.toString() to it.tvExit.text.toString() }.toList()
    }

    /** Drags the sliding button from its end of the track to the other. */
    private fun SwipeableView.swipe() {
        val button = binding.slidingButtonFr
        // The track is the button's free travel, negated in RTL; for example, width 600 with a
        // 100-wide button gives 500, or -500 in RTL.
        val track = (width - button.width) * (if (layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f)
        // When the view is already checked, the drag goes back the other way, so the sign flips
        // with isChecked.
        val dx = if (isChecked) -track else track
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dx, MotionEvent.ACTION_UP to dx))
            // Down is at x 500, then move and up are at 500 + dx, so the button sees a drag of
            // exactly dx; all three events share time 0 and y 10.
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 500 + x, 10f, 0))
    }

    @Test
    fun listsTodaysPairsAndTotal() {
        val activity = launch()
        // The second pair has no exit yet, so it shows 00:00 until a clock-out fills it.
        assertEquals(listOf("08:00" to "12:00", "13:00" to "00:00"), activity.rows().take(2))
        // Row 6 is the total: 08:00 to 12:00 gives 04:00, and the open 13:00 slot adds nothing.
        assertEquals("جمع حضور" to "04:00", activity.rows()[6])
        // The seeded times end on the 13:00 entry, so the swipe starts checked.
        assertTrue(activity.binding!!.mapContainer.swipeable.isChecked)
    }

    @Test
    fun aFirstSlotOfZeroesLeavesTheUserOut() {
        // A single 00:00 time replaces the seeded times before launch.
        today.times.apply { clear(); add("00:00") }
        val activity = launchMain()
        // This waits only for the adapter, because the seven-row count that launch waits for does
        // not hold for this seed.
        waitFor { activity.binding!!.mapContainer.rvEntering.adapter != null }
        assertFalse(activity.currentSwipeableStatus)
    }

    @Test
    fun swipeRecordsAnEnteringThatShowsWithTheTotal() {
        val activity = launch()
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.6892; longitude = 51.389 })
        activity.binding!!.mapContainer.swipeable.swipe()
        waitFor { today.times.size == 4 }
        // The exit time is whatever the server stored, so it is read back rather than predicted.
        val exit = today.times[3]
        waitFor { activity.rows()[1].second == exit }
        // The total in minutes is the morning's 240 plus the time from 13:00 to the exit, floored
        // at zero; for example, exit 14:30 gives 90 + 240 = 330, shown as 05:30.
        val minutes = maxOf(0, LocalTime.parse(exit).toSecondOfDay() / 60 - 13 * 60) + 4 * 60
        assertEquals("%02d:%02d".format(minutes / 60, minutes % 60), activity.rows()[6].second)
        // without the permission the swipe asked for it and went on with no location; the next one has it
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        assertTrue(server.log.none { "location=" in it })
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.binding!!.mapContainer.swipeable.swipe()
        waitFor { today.times.size == 5 }
        // The comma between latitude and longitude is URL-encoded as %2C.
        assertTrue(server.log.any { it.startsWith("POST /rest/s1/entering/submit") && "location=35.6892%2C51.389" in it })
    }

    @Test
    fun anAllowedPlacesClickClocksInThereWhenTheSwipeIsOff() {
        // Requiring a location with the check on turns the swipe off, leaving the allowed-place
        // click as the way to clock in.
        server.state.settings = server.state.settings.copy(requiredLocation = "Y", locationCheck = "Y")
        val activity = launch()
        // The swipe is dimmed to 0.4 alpha while it is off.
        assertEquals(0.4f, activity.binding!!.mapContainer.swipeable.alpha)
        AllowedLocationClickListener(AllowedLocationsModel("35.6892,51.3890", 200)).onClick(null)
        waitFor { today.times.size == 4 }
        // The allowed place's coordinate string and its radius of 200 go into the submit as the
        // location and radius parameters.
        assertTrue(server.log.any { it.startsWith("POST /rest/s1/entering/submit") && "location=35.6892%2C51.3890&radius=200" in it })
    }

    @Test
    fun failedSendShowsTheErrorDialog() {
        val activity = launch()
        // Stopping the server before the swipe makes the submit fail, which must end with an Alert
        // attached to the window's decor view.
        server.stop()
        activity.binding!!.mapContainer.swipeable.swipe()
        waitFor { (activity.window.decorView as ViewGroup).children.any { it is Alert } }
    }

    /** Clocks out with the daily report enabled (required "Y" or "N", at most 20 characters) and returns its dialog. */
    private fun reportOnClockOut(required: String): FragmentDialogDailyReportBinding {
        server.state.settings = server.state.settings.copy(
            dailyReportEnabledStatus = "Y", dailyReportRequiredStatus = required, dailyReportCharLimit = 20)
        val activity = launch()
        activity.binding!!.mapContainer.swipeable.swipe()
        idle()
        // After idle, the dialog must be attached under the "report" tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("report") as ReportDialogFragment
        return FragmentDialogDailyReportBinding.bind(dialog.requireView())
    }

    @Test
    fun requiredReportOpensFirstRefusesEmptyAndLongAndGoesWithTheEntering() {
        val report = reportOnClockOut("Y")
        val toast = { (ShadowToast.getLatestToast().view as TextView).text.toString() }
        // Submitting with an empty note is refused with the is_empty toast.
        report.submit.performClick()
        assertEquals(report.root.context.getString(R.string.is_empty), toast())
        // Five repeats of a six-character word give 30 characters, over the limit of 20.
        report.noteField.setText("گزارش ".repeat(5))
        report.submit.performClick()
        assertEquals(report.root.context.getString(R.string.is_limited), toast())
        // Neither refused submit sent anything; no POST reached the server.
        assertTrue(server.log.none { it.startsWith("POST") })
        // This note is 13 characters, within the limit, so the submit goes through.
        report.noteField.setText("جلسه با مشتری")
        report.submit.performClick()
        waitFor { today.times.size == 4 }
        // The report is sent with the entering and is stored on today's record.
        assertEquals("جلسه با مشتری", today.report)
    }

    @Test
    fun optionalReportGoesWithTheEnteringOnSubmitToo() {
        reportOnClockOut("N").apply {
            noteField.setText("جلسه با مشتری")
            submit.performClick()
        }
        waitFor { today.times.size == 4 }
        assertEquals("جلسه با مشتری", today.report)
    }

    @Test
    fun karnamehStripShowsTheMonthAndTheArrowsScroll() {
        val activity = launch()
        val strip = activity.binding!!.mapContainer.rvKarnameh
        waitFor { strip.adapter?.itemCount == 5 }
        val layout = strip.layoutManager as LinearLayoutManager
        // The smooth scroll runs on the main looper; idling it for two seconds lets the scroll
        // finish before positions are read.
        val settle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
        settle()
        val last = layout.findLastVisibleItemPosition()
        activity.binding!!.mapContainer.imgKarnamehNext.performClick()
        settle()
        // Next moves the strip forward one item, so the last visible index rises by one; prev then
        // lowers the first visible index by one.
        assertEquals(last + 1, layout.findLastVisibleItemPosition())
        val first = layout.findFirstVisibleItemPosition()
        activity.binding!!.mapContainer.imgKarnamehPrev.performClick()
        settle()
        assertEquals(first - 1, layout.findFirstVisibleItemPosition())
    }
}
