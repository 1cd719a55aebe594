/*
 * Covers the cartable, which consists of the task list, a detail screen for each task kind, and
 * the accept, reject and edit decisions. It also checks what those decisions change in the
 * server's state. The default time zone is set to Asia/Tehran while the test class is constructed
 * so that shown dates are stable, and stop() restores it. cartable() launches MainActivity and
 * opens the list. list() waits until the adapter holds as many rows as the server has open tasks
 * and then lays the list out, and open(kind) taps the row whose form key starts with "/kind/".
 * Decisions are checked on the server's task and request objects, and the log size is used to
 * prove that nothing was sent.
 */
package ir.nordetor.hamrazm.ui.newKarpooshe

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.RecyclerView
import ir.nordetor.hamrazm.MainActivity
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.currentFragment
import ir.nordetor.hamrazm.data.model.NewKarpoosheTimeCorrectionModel
import ir.nordetor.hamrazm.databinding.IncludeKarpoosheDetailItemsBinding
import ir.nordetor.hamrazm.databinding.NewKarpoosheRecyclerItemBinding
import ir.nordetor.hamrazm.idle
import ir.nordetor.hamrazm.launchMain
import ir.nordetor.hamrazm.startServer
import ir.nordetor.hamrazm.ui.newKarpooshe.adapter.NewKarpoosheAdapter
import ir.nordetor.hamrazm.ui.newKarpooshe.adapter.NewKarpoosheCorrectionAdapter
import ir.nordetor.hamrazm.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stub.Absence
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartableTest {
    /**
     * The previous default is captured before being replaced; this runs before the server starts
     * because initializers run in order.
     */
    private val zone = TimeZone.getDefault().also { TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran")) }
    private val server = startServer()
    /**
     * This is set by cartable() or by the back test; list(), open() and value() read it, so one of
     * those must run first.
     */
    private lateinit var activity: MainActivity

    @After
    fun stop() {
        server.stop()
        TimeZone.setDefault(zone)
    }

    /** Opens the cartable from the main screen's icon and waits for the stand-in's open tasks. */
    private fun cartable(): RecyclerView {
        activity = launchMain()
        activity.binding!!.tvNavCartable.performClick()
        return list()
    }

    private fun list(): RecyclerView {
        waitFor {
            val list = (activity.currentFragment() as? NewKarpoosheFragment)?.binding?.recyclerKarpooshe
            // Comparing with the count of open tasks also makes the wait cover the reload after a
            // decision, which drops the closed task.
            list?.adapter?.itemCount == server.state.tasks.count { it.open }
        }
        return (activity.currentFragment() as NewKarpoosheFragment).binding!!.recyclerKarpooshe.apply {
            // Child views exist only after measure and layout. With a 1000 by 3000 exact size,
            // child i matches adapter position i for as long as every row fits and the list starts
            // at the top.
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 3000)
        }
    }

    private fun row(list: RecyclerView, i: Int) = NewKarpoosheRecyclerItemBinding.bind(list.getChildAt(i))

    /** Taps the task row whose form key starts with kind and waits for its detail. */
    private fun open(kind: String): View {
        val list = list()
        // The row index comes from the adapter's ordersList. If no task matches, indexOfFirst
        // gives -1 and the row lookup fails.
        row(list, (list.adapter as NewKarpoosheAdapter).ordersList.indexOfFirst { it.formKey!!.startsWith("/$kind/") }).cardView.performClick()
        // The detail loads asynchronously, so the wait needs both a new screen and a filled
        // requester field.
        waitFor { activity.currentFragment() !is NewKarpoosheFragment && value(R.id.includeUsername).isNotEmpty() }
        return activity.currentFragment()!!.requireView()
    }

    private fun value(include: Int) =
        IncludeKarpoosheDetailItemsBinding.bind(activity.currentFragment()!!.requireView().findViewById(include)).txtValueInclude.text.toString()

    @Test
    fun listsTheOpenTasksNewestFirstWithDatesAndTypeColours() {
        val list = cartable()
        // The colours are listed in row order, newest first: the general task, then correction,
        // hourly, mission and vacation.
        val colours = listOf(R.color.karpooshe_default, R.color.karpooshe_correction, R.color.karpooshe_hourly,
            R.color.karpooshe_mission, R.color.karpooshe_vacation)
        for ((i, colour) in colours.withIndex()) {
            val circle = row(list, i).colorCircle
            // The circle is drawn into a bitmap and its centre pixel is compared; real drawing
            // needs the NATIVE graphics mode set on the class.
            val bitmap = Bitmap.createBitmap(circle.width, circle.height, Bitmap.Config.ARGB_8888)
            circle.draw(Canvas(bitmap))
            assertEquals(activity.getColor(colour), bitmap.getPixel(circle.width / 2, circle.height / 2))
        }
        assertEquals("درخواست خودرو مریم کریمی", row(list, 0).txtTitle.text)
        // Row 0 is the newest task and row 4 the oldest, and both are shown as Persian dates with
        // Persian digits.
        assertEquals("۱۴۰۳/۰۹/۲۷ - ۱۳:۳۱", row(list, 0).txtDateAndTime.text)
        assertEquals("۱۴۰۳/۰۹/۲۵ - ۱۰:۰۱", row(list, 4).txtDateAndTime.text)
        // a general task has no detail screen
        row(list, 0).cardView.performClick()
        idle()
        assertTrue(activity.currentFragment() is NewKarpoosheFragment)
    }

    @Test
    fun eachKindOpensItsDetailWithRequesterDatesAndType() {
        cartable()
        val rows = mapOf(
            "vacation" to listOf(R.id.includeDateRequest to "1403/09/25", R.id.includeRequestType to "مرخصی روزانه",
                R.id.includeRequestDays to "1403/10/01 , 1403/10/02"),
            "hourly" to listOf(R.id.includeDateRequest to "1403/09/26", R.id.includeRequestType to "مرخصی ساعتی",
                R.id.includeFromHourToHour to "12:00 - 10:00"),
            "mission" to listOf(R.id.includeRequestType to "ماموریت روزانه", R.id.includeRequestProvinceAndCity to "اصفهان - کاشان",
                R.id.includeRequestStartDateAndTime to "1403/10/03 - 08:00", R.id.includeRequestEndDateAndTime to "1403/10/04 - 18:00"),
            "correction" to listOf(R.id.includeDateRequest to "1403/09/27", R.id.includeRequestDays to "1403/09/24"),
        )
        for ((kind, expected) in rows) {
            val view = open(kind)
            // Strips the left-to-right mark U+200E that the screen adds around values; both
            // literals are that same character.
            assertEquals("مریم کریمی", value(R.id.includeUsername).trim('\u200E', '\u200e'))
            // The kind is passed as the assertion message, so a failure names the screen it came
            // from.
            for ((id, text) in expected) assertEquals(kind, text, value(id).trim('\u200E'))
            if (kind == "correction") {
                // Reads the entries of the correction adapter inside one include, either the old
                // or the new times.
                fun times(id: Int) = (view.findViewById<View>(id).findViewById<RecyclerView>(R.id.recyclerViewCorrection)
                    .adapter as NewKarpoosheCorrectionAdapter).ordersList
                // The stored old times have no exit for the 13:00 entry, while the new times close
                // it at 17:00.
                assertEquals(listOf(NewKarpoosheTimeCorrectionModel("08:00", "12:00"), NewKarpoosheTimeCorrectionModel("13:00", null)),
                    times(R.id.includeOldTaradod))
                assertEquals(listOf(NewKarpoosheTimeCorrectionModel("08:00", "12:00"), NewKarpoosheTimeCorrectionModel("13:00", "17:00")),
                    times(R.id.includeNewTaradod))
            }
            // Going back returns to the list, so the next open() can find its row.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    @Test
    fun acceptAppliesTheRequestClosesTheTaskAndItLeavesTheList() {
        cartable()
        for (kind in listOf("vacation", "hourly", "mission", "correction")) {
            // Holds the server's own task object, whose open, decision and reason fields change
            // when the app's call arrives.
            val task = server.state.tasks.first { it.formKey.startsWith("/$kind/") }
            open(kind).findViewById<View>(R.id.btnAccept).performClick()
            waitFor { !task.open && activity.currentFragment() is NewKarpoosheFragment }
            assertEquals("ACCEPT_DARKHAST", task.decision)
            assertEquals("COMPLETED", server.state.requests.first { it.id == task.requestId }.state)
        }
        // After all four accepts, only the general vehicle task is still open.
        assertEquals(listOf("/general/vehicle"), (list().adapter as NewKarpoosheAdapter).ordersList.map { it.formKey })
        // The absences follow the accept order. The vacation adds two days, the hourly request
        // adds one day with its hours, and the mission adds two days.
        assertEquals(listOf(Absence("1002", "2024-12-21", "VACATION", null, null), Absence("1002", "2024-12-22", "VACATION", null, null),
            Absence("1002", "2024-12-19", "VACATION", "10:00", "12:00"), Absence("1002", "2024-12-23", "MISSION", null, null),
            Absence("1002", "2024-12-24", "MISSION", null, null)), server.state.absences)
        // Accepting the correction replaced the stored entering times for user 1002 on that day.
        assertEquals(listOf("08:00", "12:00", "13:00", "17:00"),
            server.state.enterings.single { it.userCode == "1002" && it.date == "2024-12-14" }.times)
    }

    @Test
    fun rejectOrEditNeedsAReasonAndTheStandInRecordsIt() {
        cartable()
        // the correction screen has no edit button
        val cases = listOf("vacation" to R.id.btnEdit, "hourly" to R.id.btnReject, "mission" to R.id.btnEdit, "correction" to R.id.btnReject)
        for ((kind, button) in cases) {
            val task = server.state.tasks.first { it.formKey.startsWith("/$kind/") }
            val view = open(kind)
            // Saves the log size so the check below can prove that the tap without a reason sent
            // no call.
            val sent = server.log.size
            view.findViewById<View>(button).performClick()
            idle()
            assertEquals("دلیل رد درخواست را وارد نمایید", ShadowToast.getTextOfLatestToast())
            assertEquals(sent, server.log.size)
            // The reason is padded with spaces, and the task reason expected below has none, so
            // the text is trimmed before it is sent.
            view.findViewById<EditText>(R.id.editTextDescription).setText("  دلیل $kind ")
            view.findViewById<View>(button).performClick()
            waitFor { !task.open && activity.currentFragment() is NewKarpoosheFragment }
            // Edit maps to MODIFY_DARKHAST with request state CORRECTION, and reject maps to
            // REJECT_DARKHAST with state REJECTED.
            val decision = if (button == R.id.btnEdit) "MODIFY_DARKHAST" else "REJECT_DARKHAST"
            assertEquals(listOf(decision, "دلیل $kind"), listOf(task.decision, task.reason))
            assertEquals(if (button == R.id.btnEdit) "CORRECTION" else "REJECTED", server.state.requests.first { it.id == task.requestId }.state)
        }
        // No request was accepted, so the server wrote no absences.
        assertTrue(server.state.absences.isEmpty())
    }

    @Test
    fun backOnADetailWithNothingBeneathItLeavesTheApp() {
        for ((kind, screen) in listOf("vacation" to R.id.detailFragment, "hourly" to R.id.newKarpoosheDetailHourlyFragment,
                "mission" to R.id.newKarpoosheDetailMissionFragment, "correction" to R.id.newKarpoosheDetailCorrectionFragment)) {
            // Each kind gets a fresh MainActivity, because the previous one finished.
            activity = launchMain()
            val task = server.state.tasks.first { it.formKey.startsWith("/$kind/") }
            // popUpTo the graph root, inclusive, empties the back stack beneath the detail, so
            // back has nowhere to go and the activity finishes.
            activity.navController!!.navigate(screen, bundleOf("taskId" to task.id),
                NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build())
            idle()
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun aReplyThatComesAfterLeavingTheDetailIsDropped() {
        cartable()
        // a crash on the main thread fails the test instead of only being printed
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> throw e }
        try {
            for (kind in listOf("vacation", "hourly", "mission", "correction")) {
                val task = server.state.tasks.first { it.formKey.startsWith("/$kind/") }
                val view = open(kind)
                view.findViewById<EditText>(R.id.editTextDescription).setText("دلیل")
                // Going back right after the tap means the server's reply arrives after the detail
                // screen is gone.
                view.findViewById<View>(R.id.btnReject).performClick()
                activity.onBackPressedDispatcher.onBackPressed()
                // Once the server has closed the task, the sleep and idle let the reply's callback
                // run on the main looper, where any exception reaches the handler.
                waitFor { !task.open }
                Thread.sleep(200)
                idle()
            }
        } finally {
            // Clears the handler so the thread reverts to default handling for later tests.
            Thread.currentThread().uncaughtExceptionHandler = null
        }
    }
}
