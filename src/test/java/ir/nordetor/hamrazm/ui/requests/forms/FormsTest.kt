/*
 * Tests the new-request forms reached from the dashboard's new-request menu (daily mission, daily
 * vacation, time correction and vehicle) and the date and time widgets they share. Each test
 * instance launches MainActivity against a local server. menu() opens a form. The
 * DoubleDateTimePicker.pick extension feeds a date straight into DateSelectedCallback instead of
 * driving the calendar. submitted() taps send, then waits for a new request in the server's state
 * and for the success Alert. Before sending, submitted() saves the task count in `tasks`, so tests
 * take the tasks a submission created with drop(tasks). HamrazmApp.user is reset after each test
 * because one test replaces it.
 */
package ir.nordetor.hamrazm.ui.requests.forms

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.tapadoo.alerter.Alert
import com.torvevo.arch.persiancalendar.datepicker.MaterialDatePicker
import com.torvevo.arch.persiancalendar.datepicker.calendar.PersianCalendar
import ir.nordetor.hamrazm.HamrazmApp
import ir.nordetor.hamrazm.MainActivity
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.currentFragment
import ir.nordetor.hamrazm.data.model.Sex
import ir.nordetor.hamrazm.data.model.StdEntering
import ir.nordetor.hamrazm.data.model.User
import ir.nordetor.hamrazm.databinding.ItemDestinationSelectionBinding
import ir.nordetor.hamrazm.databinding.ItemTimeCorrectionBinding
import ir.nordetor.hamrazm.idle
import ir.nordetor.hamrazm.launchMain
import ir.nordetor.hamrazm.startServer
import ir.nordetor.hamrazm.ui.requests.forms.dailymission.DailyMissionFragment
import ir.nordetor.hamrazm.ui.requests.forms.dailymission.adapter.DestinationListAdapter
import ir.nordetor.hamrazm.ui.requests.forms.dailyvacation.DailyVacationFragment
import ir.nordetor.hamrazm.ui.requests.forms.timecorrection.TimeCorrectionFragment
import ir.nordetor.hamrazm.ui.requests.forms.timecorrection.adapter.TimeCorrectionAdapter
import ir.nordetor.hamrazm.ui.requests.forms.vehicle.RequestVehicleFragment
import ir.nordetor.hamrazm.ui.requests.forms.widgets.DateSelectedCallback
import ir.nordetor.hamrazm.ui.requests.forms.widgets.DoubleDateTimePicker
import ir.nordetor.hamrazm.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.Place
import stub.Span
import ir.nordetor.hamrazm.databinding.ItemRequestBinding
import ir.nordetor.hamrazm.databinding.NewKarpoosheRecyclerItemBinding
import ir.nordetor.hamrazm.ui.newKarpooshe.NewKarpoosheFragment
import ir.nordetor.hamrazm.ui.newKarpooshe.detail.NewKarpoosheDetailFragment
import ir.nordetor.hamrazm.ui.requests.RequestFragment
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class FormsTest {
    private val server = startServer()
    /**
     * Initializers run in order, so the server is already running when the activity starts and
     * makes its first calls.
     */
    private val activity: MainActivity = launchMain()

    @After
    fun stop() {
        server.stop()
        // Undoes the user that the vehicle-refusal test installs.
        HamrazmApp.user = null
    }

    private fun RecyclerView.rows(): List<View> {
        // Without an animator, removed rows leave the children at once instead of lingering while
        // they animate out.
        itemAnimator = null
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        return children.toList()
    }

    /** Taps the item titled text in the dashboard's new-request menu. */
    private fun menu(text: Int) {
        activity.binding!!.mapContainer.btnNewRequest.performClick()
        idle()
        // The menu is a DialogFragment tagged "new" whose root view is a RecyclerView; the item is
        // matched by its tv_title text.
        val menu = (activity.supportFragmentManager.findFragmentByTag("new") as DialogFragment).requireView() as RecyclerView
        menu.rows().first { it.findViewById<TextView>(R.id.tv_title).text == activity.getString(text) }.performClick()
        idle()
    }

    /** Waits for the pick list and picks the row named name. */
    private fun pick(name: String) {
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // The first RecyclerView in the dialog's window holds the choices, and each row is a
        // TextView.
        val list = ShadowDialog.getLatestDialog().window!!.decorView.allViews.filterIsInstance<RecyclerView>().first()
        list.rows().first { (it as TextView).text == name }.performClick()
        idle()
    }

    private fun DoubleDateTimePicker.pick(field: TextView, month: Int, day: Int, hour: Int) =
        DateSelectedCallback(this, field as android.widget.EditText).onSingleDateSelected(PersianCalendar().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, 0)
            internalToGregory(1403, month - 1, day)
        })

    /** The tasks there were before the form was sent. */
    private var tasks = 0

    private fun submitted(button: View): stub.Request {
        val requests = server.state.requests.size
        tasks = server.state.tasks.size
        button.performClick()
        // The request appears on the server first, and the success Alert follows once the reply is
        // handled; single() requires exactly one Alert.
        waitFor { server.state.requests.size > requests }
        waitFor { (activity.window.decorView as ViewGroup).children.any { it is Alert } }
        val alert = (activity.window.decorView as ViewGroup).children.filterIsInstance<Alert>().single()
        assertEquals("درخواست شما ثبت شد", alert.text.text)
        // New requests are appended, so the last one is the form just sent.
        return server.state.requests.last()
    }

    @Test
    fun menuOpensEachFormAndRefusesTheVehicleToWhoMayNotAskForIt() {
        for ((item, form) in listOf(
            R.string.request_daily_mission to R.id.dailyMissionFragment,
            R.string.request_daily_vacation to R.id.dailyVacationFragment,
            R.string.request_time_correction to R.id.timeCorrectionFragment,
            R.string.request_request_vehicle to R.id.requestVehicleFragment,
        )) {
            menu(item)
            assertEquals(form, activity.navController!!.currentDestination!!.id)
            assertEquals(activity.getString(item), activity.binding!!.tvTitle.text)
            activity.navController!!.popBackStack()
            idle()
        }
        // A user with canSeeRequestVehicle = false gets a toast from the vehicle menu item and
        // stays on the dashboard.
        HamrazmApp.user = User("1001", "token-1001", "09120000001", Sex.MALE, canSeeRequestVehicle = false)
        menu(R.string.request_request_vehicle)
        assertEquals("درخواست مقدور نمی باشد.", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.dashboardFragment, activity.navController!!.currentDestination!!.id)
    }

    @Test
    fun dateFieldOpensThePickerWithTimeAndTakesThePick() {
        menu(R.string.request_daily_vacation)
        val dates = (activity.currentFragment() as DailyVacationFragment).binding!!.doubleDatetime
        dates.etEndTime.performClick(); idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("aTag") as MaterialDatePicker
        picker.requireView().findViewById<View>(R.id.month_next).performClick(); idle()
        // The hour is set first, then etMinute is tapped before the minute is set; the result read
        // back is 14:35.
        picker.timePicker.hour = 14; picker.etMinute.performClick(); picker.timePicker.minute = 35
        picker.requireView().findViewById<ViewGroup>(R.id.month_grid).children.first { (it as? TextView)?.text == "10" }.performClick()
        picker.requireView().findViewById<View>(R.id.confirm_button).performClick(); idle()
        val next = PersianDate().apply { shDay = 1; shMonth += 1 }
        assertEquals("%04d/%02d/10 - 14:35".format(next.shYear, next.shMonth), dates.etEndTime.text.toString())
    }

    @Test
    fun vacationRefusesAStartAfterItsEndThenIsSentAsAPendingRequestWithItsTask() {
        menu(R.string.request_daily_vacation)
        val form = (activity.currentFragment() as DailyVacationFragment).binding!!
        val dates = form.doubleDatetime
        // The start is 1403/09/23 08:00 and the end 1403/09/22 17:00. The end is still written to
        // its field, but submitting is refused with a toast.
        dates.pick(dates.etStartTime, 9, 23, 8)
        dates.pick(dates.etEndTime, 9, 22, 17)
        assertEquals("1403/09/22 - 17:00", dates.etEndTime.text.toString())
        form.widgetSubmit.btnSubmit.performClick()
        assertEquals(activity.getString(R.string.request_start_date_passed_end_date), ShadowToast.getTextOfLatestToast())
        // Moving the start to 09/20 makes the range 09/20 to 09/22, which is sent as the three
        // Gregorian days 2024-12-10 to 2024-12-12.
        dates.pick(dates.etStartTime, 9, 20, 8)
        form.tvDesc.setText("سفر خانوادگی")
        val request = submitted(form.widgetSubmit.btnSubmit)
        assertEquals(listOf("1001", "DAILY_VACATION", "PENDING", "سفر خانوادگی"),
            listOf(request.userCode, request.type, request.state, request.description))
        assertEquals(listOf("2024-12-10", "2024-12-11", "2024-12-12"), request.dates)
        // A submitted vacation creates exactly one open task assigned to 1001 with form key
        // "/vacation/".
        val task = server.state.tasks.drop(tasks).single()
        assertEquals(listOf(request.id, "/vacation/", "1001", true), listOf(task.requestId, task.formKey, task.assignee, task.open))
        assertEquals(R.id.dashboardFragment, activity.navController!!.currentDestination!!.id)
    }

    @Test
    fun aSentVacationIsPendingInMyRequestsAndATaskWhoseDetailShowsItsDays() {
        menu(R.string.request_daily_vacation)
        val form = (activity.currentFragment() as DailyVacationFragment).binding!!
        // No dates are picked, so the request carries today, as both its list row and its task
        // detail show below.
        form.tvDesc.setText("امور شخصی")
        submitted(form.widgetSubmit.btnSubmit)
        idle()
        val today = PersianDateFormat.format(PersianDate(), "Y/m/d")
        activity.binding!!.tvNavRequests.performClick()
        idle()
        val requests = (activity.currentFragment() as RequestFragment).binding!!.containerRequests.rvRequests
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); requests.visibility == View.VISIBLE }
        assertTrue(requests.rows().map { ItemRequestBinding.bind(it) }
            .any { "${it.tvType.text}|${it.tvDates.text}|${it.tvState.text}" == "مرخصی روزانه|$today|در انتظار" })
        // Returns to the dashboard so its cartable icon can be tapped.
        activity.navController!!.popBackStack()
        activity.binding!!.tvNavCartable.performClick()
        idle()
        val tasks = (activity.currentFragment() as NewKarpoosheFragment).binding!!.recyclerKarpooshe
        waitFor { tasks.adapter?.itemCount == server.state.tasks.count { it.open } }
        // the newest task comes first
        NewKarpoosheRecyclerItemBinding.bind(tasks.rows().first()).cardView.performClick()
        waitFor { activity.currentFragment() is NewKarpoosheDetailFragment && (activity.currentFragment() as NewKarpoosheDetailFragment).binding?.includeRequestDays?.txtValueInclude?.text?.isNotEmpty() == true }
        // The detail shows the day with a leading U+200E mark.
        assertEquals("\u200E$today", (activity.currentFragment() as NewKarpoosheDetailFragment).binding!!.includeRequestDays.txtValueInclude.text.toString())
    }

    @Test
    fun missionAsksForTheProvinceBeforeTheCityAndSendsTheDestinationPicked() {
        menu(R.string.request_daily_mission)
        val form = (activity.currentFragment() as DailyMissionFragment).binding!!
        val row = ItemDestinationSelectionBinding.bind(form.rvDestinations.rows().single())
        // Tapping the city before a province is chosen only raises a toast.
        row.etCity.performClick()
        assertEquals(activity.getString(R.string.request_select_province_first), ShadowToast.getTextOfLatestToast())
        row.etProvince.performClick()
        pick("اصفهان")
        // The row is bound again after each pick, because the pick can rebind the list's child
        // view.
        ItemDestinationSelectionBinding.bind(form.rvDestinations.rows().single()).etCity.performClick()
        pick("کاشان")
        assertEquals("کاشان", ItemDestinationSelectionBinding.bind(form.rvDestinations.rows().single()).etCity.text.toString())
        val request = submitted(form.widgetSubmit.btnSubmit)
        assertEquals("DAILY_MISSION", request.type)
        // The destination is sent as a Place of province and city.
        assertEquals(Place("اصفهان", "کاشان"), request.places!!.single())
        assertEquals("/mission/", server.state.tasks.drop(tasks).single().formKey)
    }

    @Test
    fun aDestinationListThatIsNotEditableHasNoDelete() {
        menu(R.string.request_daily_mission)
        val list = (activity.currentFragment() as DailyMissionFragment).binding!!.rvDestinations
        (list.adapter as DestinationListAdapter).editable = false
        // The change to editable takes effect only after the rows are rebound.
        list.adapter!!.notifyDataSetChanged()
        assertEquals(View.GONE, ItemDestinationSelectionBinding.bind(list.rows().single()).imgDismiss.visibility)
    }

    @Test
    fun aRowWithoutAnEnterTimeShowsNoneOnAReusedRow() {
        // The second entry has the text "null" as its enter time. Binding it after "08:00" on the
        // same holder must leave the enter field empty.
        val adapter = TimeCorrectionAdapter().apply { setTimes(arrayListOf(StdEntering("08:00", "12:00"), StdEntering("null", "17:00"))) }
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals("", ItemTimeCorrectionBinding.bind(holder.itemView).etEnterTime.text.toString())
    }

    @Test
    fun correctionStartsFromTheDaysEnteringsKeepsTheLastRowAndSendsTheRows() {
        // Opens the form directly for 2024-12-10, for which the server holds two enterings, the
        // first entering at 07:58.
        activity.navController!!.navigate(R.id.action_global_timeCorrectionFragment, bundleOf("date" to "2024-12-10"))
        idle()
        val form = (activity.currentFragment() as TimeCorrectionFragment).binding!!
        waitFor { form.rvTimes.adapter!!.itemCount == 2 }
        val first = ItemTimeCorrectionBinding.bind(form.rvTimes.rows()[0])
        assertEquals("07:58", first.etEnterTime.text.toString())
        first.imgDelete.performClick()
        // Deleting the only remaining row is ignored, so one row stays.
        ItemTimeCorrectionBinding.bind(form.rvTimes.rows().single()).imgDelete.performClick()
        assertEquals(1, form.rvTimes.rows().size)

        val added = form.enterExitTime.bindingCorrection!!
        added.etExitTime.performClick()
        idle()
        // The exit field opens a TimePickerDialog inside a DialogFragment tagged "new"; setting
        // 16:30 and tapping positive fills the field.
        val clock = (activity.supportFragmentManager.findFragmentByTag("new") as DialogFragment).dialog as TimePickerDialog
        clock.updateTime(16, 30)
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("16:30", added.etExitTime.text.toString())
        // Adds the widget's values as a row, and since no enter time was given it is sent as "".
        form.tvAddRow.performClick()
        val request = submitted(form.widgetSubmit.btnSubmit)
        assertEquals(listOf("2024-12-10"), request.dates)
        // The kept row has no exit time, so it is sent with null.
        assertEquals(listOf(Span("13:01", null), Span("", "16:30")), request.times)
        assertEquals("/correction/", server.state.tasks.drop(tasks).single().formKey)
    }

    @Test
    fun vehicleRoundTripIsSentWithItsChoicesAndNoTask() {
        menu(R.string.request_request_vehicle)
        val form = (activity.currentFragment() as RequestVehicleFragment).binding!!
        form.root.findViewById<View>(R.id.rb_round_trip).performClick()
        // Choosing round trip hides the single date field and shows the double one.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(form.datetime.visibility, form.doubleDatetime.visibility))
        form.doubleDatetime.pick(form.doubleDatetime.etStartTime, 9, 20, 8)
        form.doubleDatetime.pick(form.doubleDatetime.etEndTime, 9, 21, 8)
        form.spinnerVehicle.setSelection(1)
        form.spinnerCompanion.setSelection(2)
        val request = submitted(form.widgetSubmit.btnSubmit)
        assertEquals("REQUEST_VEHICLE_URBAN", request.type)
        assertEquals(listOf("2024-12-10", "2024-12-11"), request.dates)
        // The spinner positions 1 and 2 become the vehicle and companion values, and the extra map
        // also carries round_trip, agency and location.
        assertEquals(mapOf("round_trip" to "true", "agency" to "false", "vehicle" to "ون", "companions" to "2",
            "location" to "35.6892,51.389"), request.extra)
        // A vehicle request creates no task, so the task count is unchanged.
        assertEquals(tasks, server.state.tasks.size)
    }
}
