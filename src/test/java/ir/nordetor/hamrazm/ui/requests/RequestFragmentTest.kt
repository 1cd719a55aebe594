/*
 * Tests the user's request list inside MainActivity against a local server. It covers the initial
 * month range, reloads after the start date changes, refusal of an end before the start, the
 * filter dialog, full screen, and opening from an in-app intent. rows(calls) synchronizes each
 * check. It advances the main looper clock and waits until the log holds exactly `calls` list
 * requests and the progress view is gone. It then lays the list out and renders each row as "type
 * | dates | state". month(n) builds the "Y/m/" prefix of the month n months from now, so expected
 * text follows the current date.
 */
package ir.nordetor.hamrazm.ui.requests

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import com.torvevo.arch.persiancalendar.datepicker.MaterialDatePicker
import ir.nordetor.hamrazm.MainActivity
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.currentFragment
import ir.nordetor.hamrazm.databinding.ItemRequestBinding
import ir.nordetor.hamrazm.idle
import ir.nordetor.hamrazm.launchMain
import ir.nordetor.hamrazm.startServer
import ir.nordetor.hamrazm.waitFor
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RequestFragmentTest {
    private val server = startServer()
    private lateinit var activity: MainActivity

    @After
    fun stop() = server.stop()

    /**
     * Stores the activity in the field so that helpers and later assertions use the same instance.
     */
    private fun launch(intent: Intent? = null): MainActivity = launchMain(intent).also { activity = it; idle() }

    /** Opens the screen from its icon in the main screen's action bar. */
    private fun open(): RequestFragment {
        launch().binding!!.tvNavRequests.performClick()
        idle()
        return activity.currentFragment() as RequestFragment
    }

    /**
     * Counts list requests in the server log by their method and path prefix.
     */
    private fun calls() = server.log.count { it.startsWith("GET /rest/s1/request?") }

    /** The rows shown once the stand-in has answered `calls` list requests: "type | dates | state". */
    private fun RequestFragment.rows(calls: Int): List<String> {
        val views = binding!!.containerRequests
        waitFor {
            // Each poll advances the looper clock by two seconds, so delayed posts of up to that
            // long run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // The count must be exact, so an unexpected extra reload keeps the wait from ending.
            calls() == calls && views.cpr.visibility == View.GONE
        }
        // If the list is hidden, for example when there are no requests, no rows are returned.
        if (views.rvRequests.visibility != View.VISIBLE) return emptyList()
        // measure(0, 0) passes UNSPECIFIED specs, and the layout then attaches the rows as
        // children.
        views.rvRequests.measure(0, 0); views.rvRequests.layout(0, 0, 1000, 4000)
        return views.rvRequests.children.map { ItemRequestBinding.bind(it) }
            .map { "${it.tvType.text} | ${it.tvDates.text} | ${it.tvState.text}" }.toList()
    }

    /**
     * Moving from day 1 keeps the date valid for any month offset; months may be negative, so
     * month(-3) is the prefix of three months ago.
     */
    private fun month(months: Int) = PersianDateFormat.format(PersianDate().apply { shDay = 1; addDate(months, 0L) }, "Y/m/")

    /** Picks the first day of the month `back` months before this one for field. */
    private fun RequestFragment.pickFirstDay(field: View, back: Int) {
        field.performClick()
        idle()
        // Inside a RequestFragment extension, a bare `activity` would mean the fragment's own
        // activity property, so the test's field is named explicitly.
        val picker = this@RequestFragmentTest.activity.supportFragmentManager.findFragmentByTag("aTag") as MaterialDatePicker
        // Each previous-arrow tap moves one month back, so `back` taps reach the month `back`
        // months before the one shown.
        repeat(back) { picker.requireView().findViewById<View>(R.id.month_previous).performClick(); idle() }
        picker.requireView().findViewById<ViewGroup>(R.id.month_grid).children.first { (it as? TextView)?.text == "1" }.performClick()
        picker.requireView().findViewById<View>(R.id.confirm_button).performClick()
        idle()
    }

    @Test
    fun listsThisMonthsRequestsOfTheUser() {
        val fragment = open()
        val rows = fragment.rows(1)
        assertEquals(8, rows.size)
        // The first row is the hourly mission pending on day 14 of this month.
        assertEquals("ماموریت ساعتی | ${month(0)}14 | در انتظار", rows.first())
        assertTrue("مرخصی روزانه | ${month(0)}03، ${month(0)}04 | در انتظار" in rows)
        // The end field starts on the last day of the current month, built as the month prefix
        // plus monthDays.
        assertEquals(month(0) + PersianDate().monthDays, fragment.binding!!.containerRequests.etTo.text.toString())
        assertEquals(View.GONE, fragment.binding!!.tvTitle.visibility)
    }

    @Test
    fun laterStartMonthReloadsWithFewer() {
        val fragment = open()
        fragment.rows(1)
        fragment.binding!!.containerRequests.etFrom.setText(month(-3) + "01")
        // getRequests() sends the second list call, which now covers three months and returns 11
        // rows.
        fragment.getRequests()
        assertEquals(11, fragment.rows(2).size)
        // Picking day 1 of last month through the picker triggers a reload by itself, which is the
        // third call.
        fragment.pickFirstDay(fragment.binding!!.containerRequests.etFrom, 1)
        assertEquals(month(-1) + "01", fragment.binding!!.containerRequests.etFrom.text.toString())
        assertEquals(8, fragment.rows(3).size)
    }

    @Test
    fun endBeforeStartIsRefusedWithoutReload() {
        val fragment = open()
        fragment.rows(1)
        val to = fragment.binding!!.containerRequests.etTo.text.toString()
        // An end two months back lies before the start field, so the pick is refused.
        fragment.pickFirstDay(fragment.binding!!.containerRequests.etTo, 2)
        assertEquals(activity.getString(R.string.request_start_date_passed_end_date), ShadowToast.getTextOfLatestToast())
        assertEquals(to, fragment.binding!!.containerRequests.etTo.text.toString())
        // rows(1) passing again proves that the refused pick sent no further list call.
        assertEquals(8, fragment.rows(1).size)
    }

    @Test
    fun filterShowsOnlyThatTypeAndStateAndReopensChecked() {
        val fragment = open()
        fragment.rows(1)
        activity.binding!!.imgAction.performClick()
        idle()
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.cb_daily_vacation).performClick()
        // Daily vacation plus the first state option send type=DAILY_VACATION and state=PENDING,
        // as the last log entry shows.
        dialog.findViewById<View>(R.id.rb_option1).performClick()
        dialog.findViewById<View>(R.id.btn_continue).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("مرخصی روزانه | ${month(0)}03، ${month(0)}04 | در انتظار"), fragment.rows(2))
        assertTrue(server.log.last().contains("type=DAILY_VACATION&state=PENDING"))

        activity.binding!!.imgAction.performClick()
        idle()
        dialog = ShadowDialog.getLatestDialog()
        // Reopening the filter shows the previous choices checked and "all" unchecked, so the
        // choice survives the dialog.
        assertTrue(dialog.findViewById<RadioButton>(R.id.cb_daily_vacation).isChecked)
        assertTrue(dialog.findViewById<RadioButton>(R.id.rb_option1).isChecked)
        assertFalse(dialog.findViewById<RadioButton>(R.id.cb_all).isChecked)
    }

    @Test
    fun fullScreenTogglesTheHeaderAndBackLeaves() {
        val fragment = open()
        val header = activity.binding!!.header
        fragment.binding!!.btnFullScreen.performClick()
        assertEquals(View.GONE, header.visibility)
        fragment.binding!!.btnFullScreen.performClick()
        assertEquals(View.VISIBLE, header.visibility)
        // A sticky OnMainActivityMessage on the default EventBus takes the app from this screen
        // back to the dashboard.
        EventBus.getDefault().postSticky(Events.OnMainActivityMessage())
        idle()
        assertEquals(R.id.dashboardFragment, activity.navController!!.currentDestination!!.id)
    }

    @Test
    fun inAppIntentOpensTheRequests() {
        // The same "type" and "extra" pair used by notifications opens the request list at launch,
        // with its title set.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("type", "in-app").putExtra("extra", "requests")
        launch(intent)
        assertEquals(R.id.requestFragment, activity.navController!!.currentDestination!!.id)
        assertEquals(activity.getString(R.string.nav_requests), activity.binding!!.tvTitle.text.toString())
    }
}
